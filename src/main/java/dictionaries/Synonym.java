/*
 * Holds the text of one synonym, registered as a phrase.
 */
package dictionaries;

public class Synonym {
	private String characters;

	public void setCharacters(String characters) {
		this.characters = characters;
	}

	public String getCharacters() {
		return characters;
	}
}
