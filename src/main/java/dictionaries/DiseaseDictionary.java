package dictionaries;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Date;

public class DiseaseDictionary extends Dictionary {

	private static final long serialVersionUID = -2614880143327165870L;

	/**
	 * Fills this dictionary from the Human Disease Ontology in OBO
	 * format: one term for each [Term] stanza.
	 * @param path the path of the OBO file
	 */
	@Override
	public void fillFromFile(String path) {
		this.setTerms(new ArrayList<Term>());
		this.setScope("disease");
		// The version is the time of filling, not anything read from the file.
		this.setVersion((new Date()).toString());
		
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"))) {
			Term term = null;
			String line;
			while((line = reader.readLine()) != null) {
				// a new stanza: the header and [Typedef] stanzas give no term
				if (line.startsWith("[")) {
					term = null;
					if (line.trim().equals("[Term]")) {
						term = new Term();
						term.setSynonyms(new ArrayList<Synonym>());
						this.getTerms().add(term);
					}
				}
				else if (term != null) {
					// URI
					if (line.startsWith("id: ")) {
						term.setUri("http://purl.obolibrary.org/obo/"+line.substring(4).trim().replace(':', '_'));
					}
					// Term
					if (line.startsWith("name: ")) {
						// The name is also stored as the first synonym, so the term can be found
						// by its own name.
						String canonicalForm = line.substring(6).trim();
						term.setCanonicalForm(canonicalForm);
						Synonym synonym = new Synonym();
						synonym.setCharacters(canonicalForm);
						term.getSynonyms().add(synonym);
					}
					// Synonyms: the quoted text, whatever its scope
					if (line.startsWith("synonym: ")) {
						// The line must hold a pair of quotes. Without any quote, indexOf gives -1
						// and substring throws.
						int start = line.indexOf('"')+1;
						Synonym synonym = new Synonym();
						synonym.setCharacters(line.substring(start, line.indexOf('"', start)));
						term.getSynonyms().add(synonym);
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("cannot read the OBO file " + path, e);
		}
		super.lingPipeFilling();
	}

}
