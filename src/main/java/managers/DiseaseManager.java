/*
 * Runs the disease pipeline once: fills a DiseaseDictionary from a local text file, saves it as
 * data/do-dico.xml, then reloads that XML into the same object.
 */
package managers;

import dictionaries.DiseaseDictionary;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

public class DiseaseManager {

	public static void main(String[] args) throws XMLStreamException, IOException {
		DiseaseDictionary dico = new DiseaseDictionary();
		
		System.out.println("loading from file in local");
		dico.fillFromFile("data/HumanDO.obo.txt");
		
		System.out.println("saving dico");
		// save it
		dico.save("data/do-dico.xml");
		
		System.out.println("loading dico from local XML");
		dico.load("data/do-dico.xml");
	}

}
