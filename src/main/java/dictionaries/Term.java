/*
 * Holds one dictionary entry: canonical form, URI and synonym list; save writes all three, and
 * lingPipeFilling maps every synonym to the canonical form.
 */
package dictionaries;

import java.util.ArrayList;

public class Term {
	private String canonicalForm;
	private String uri;
	private ArrayList<Synonym> synonyms;
	
	public void setCanonicalForm(String canonicalForm) {
		this.canonicalForm = canonicalForm;
	}
	public String getCanonicalForm() {
		return canonicalForm;
	}
	public void setUri(String uri) {
		this.uri = uri;
	}
	public String getUri() {
		return uri;
	}
	public void setSynonyms(ArrayList<Synonym> synonyms) {
		this.synonyms = synonyms;
	}
	public ArrayList<Synonym> getSynonyms() {
		return synonyms;
	}
}
