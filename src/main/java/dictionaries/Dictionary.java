package dictionaries;

import com.aliasi.dict.DictionaryEntry;
import com.aliasi.dict.MapDictionary;

import core.XMLBurger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Base for source-specific dictionaries. Each synonym string becomes a LingPipe entry whose
 * category is its term's canonical form; the term list is kept beside the map for saving.
 */
public abstract class Dictionary extends MapDictionary<String>{

	private static final long serialVersionUID = -5370004850209369734L;
	private ArrayList<Term> terms;
	private String version;
	private String scope;
	private String filePath;
	
	public void setTerms(ArrayList<Term> terms) {
		this.terms = terms;
	}
	public ArrayList<Term> getTerms() {
		return terms;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getVersion() {
		return version;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	public String getScope() {
		return scope;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public String getFilePath() {
		return filePath;
	}
	
	/**
	 * Fills this dictionary from a file in an external, source-specific
	 * format. Subclasses act as a binder between that format and the
	 * internal term model.
	 * @param path the path of the file to use
	 */
	public abstract void fillFromFile(String path);
	
	/**
	 * Save this object in an XML file with the internal specification
	 * @param path the path where to save
	 * @throws XMLStreamException
	 * @throws IOException
	 */
	public void save(String path) throws XMLStreamException, IOException {
		
		XMLOutputFactory factory = XMLOutputFactory.newInstance();
		XMLStreamWriter writer = factory.createXMLStreamWriter(new FileOutputStream(path), "UTF-8");

		writer.writeStartDocument("UTF-8", "1.0");
		writer.writeCharacters("\n");
		{
			// Main root
			writer.writeStartElement("Dictionary");
			writer.writeAttribute("version", this.getVersion());
			writer.writeAttribute("scope", this.getScope());
			writer.writeCharacters("\n");
			
			// Children
			for(Term term : this.getTerms()) {
				// Indentation and line breaks are written by hand, two spaces per nesting level,
				// because the stream writer adds no whitespace of its own.
				writer.writeCharacters("  ");
				writer.writeStartElement("Term");
				writer.writeCharacters("\n");
				{
					writer.writeCharacters("    ");
					writer.writeStartElement("CanonicalForm");
					writer.writeCharacters(term.getCanonicalForm());
					writer.writeEndElement();
					writer.writeCharacters("\n");
					writer.writeCharacters("    ");
					writer.writeStartElement("URI");
					writer.writeCharacters(term.getUri());
					writer.writeEndElement();
					writer.writeCharacters("\n");
					writer.writeCharacters("    ");
					writer.writeStartElement("Synonyms");
					writer.writeCharacters("\n");
					{
						// Grandchild
						for(Synonym synonym : term.getSynonyms()) {
							writer.writeCharacters("      ");
							writer.writeStartElement("Synonym");
							writer.writeCharacters("\n");
							{
								writer.writeCharacters("        ");
								writer.writeStartElement("Characters");
								writer.writeCharacters(synonym.getCharacters());
								writer.writeEndElement();
								writer.writeCharacters("\n");
							}
							writer.writeCharacters("      ");
							writer.writeEndElement();
							writer.writeCharacters("\n");
						}
					}
					writer.writeCharacters("    ");
					writer.writeEndElement();
					writer.writeCharacters("\n");
				}
				writer.writeCharacters("  ");
				writer.writeEndElement();
				writer.writeCharacters("\n");
			}
			
		}
		writer.writeEndDocument();
		writer.flush();
		writer.close();
	}
	
	
	/**
	 * Load an internal specification XML into this dictionary object.
	 * The dictionary needs to be void
	 * @param path the path to find the XML (this is for a local XML, so
	 * no URL expected)
	 */
	public void load(String path) 
	{
		XMLBurger burger = new XMLBurger(path);
		// Only the term list is reset; entries already in the underlying map stay, so the
		// dictionary should start empty.
		this.setTerms(new ArrayList<Term>());
		while(burger.isNotOver())
		{
			if(burger.tag("Dictionary")) {
				while(burger.inTag("Dictionary")) {
					if (burger.tag("Term")){
						Term term= new Term();
						
						while(burger.inTag("Term")) {
							// The three checks are independent, so CanonicalForm, URI and Synonyms
							// may appear in any order inside a Term.
							if (burger.tag("CanonicalForm"))
								term.setCanonicalForm(burger.getTagText());
							
							if (burger.tag("URI"))
								term.setUri(burger.getTagText());
							
							if (burger.tag("Synonyms")){
								// The list exists only when a Synonyms element is present;
								// lingPipeFilling needs it to be non-null.
								term.setSynonyms(new ArrayList<Synonym>());
								while(burger.inTag("Synonyms")) {
									if (burger.tag("Synonym")){
										Synonym synonym = new Synonym();
										
										while(burger.inTag("Synonym")) {
											if (burger.tag("Characters"))
												synonym.setCharacters(burger.getTagText());
											
										}
										
										term.getSynonyms().add(synonym);
									}
								}
							}
							
						}
						
						this.getTerms().add(term);
					}
				}
			}
			

		}
		//fill lingpipe
		this.lingPipeFilling();
	}
	
	/**
	 * Adds one entry per synonym, scored 1.0. A canonical form is matched only if it is also
	 * listed as a synonym.
	 */
	public void lingPipeFilling() {
		for(Term term : this.getTerms()) {
			String canonicalForm = term.getCanonicalForm();
			for(Synonym synonym : term.getSynonyms()) {
				this.addEntry(new DictionaryEntry<String>(synonym.getCharacters(), canonicalForm, 1.0));
			}
		}
		
	}

}
