/*
 * Runs the DrugBank pipeline once: fills the dictionary from data/drugbank.xml, saves it to
 * data/drugbank-dico.xml, then reloads that file into the same object; DrugBankTest.testLoader
 * reads that output.
 */
package managers;

import dictionaries.DrugBankDictionary;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

public class DrugBankManager {

	public static void main(String[] args) throws XMLStreamException, IOException {
		DrugBankDictionary dico = new DrugBankDictionary();
		
		System.out.println("loading from file in local");
		dico.fillFromFile("data/drugbank.xml");
		
		System.out.println("saving dico");
		// save it
		dico.save("data/drugbank-dico.xml");
		
		System.out.println("loading dico from local XML");
		dico.load("data/drugbank-dico.xml");
	}

}
