/*
 * Builds the dictionary from a DrugBank XML export: each typed drug element becomes one Term with
 * a URI from its drugbank-id, its first name as canonical form, and synonyms taken from that name,
 * its CAS number, its synonyms and its brands. The terms then go into the LingPipe map.
 */
package dictionaries;

import core.XMLBurger;

import java.util.ArrayList;
import java.util.Date;

public class DrugBankDictionary extends Dictionary {

	private static final long serialVersionUID = 500679265181405213L;

	@Override
	public void fillFromFile(String path) {
		XMLBurger burger = new XMLBurger(path);
		this.setTerms(new ArrayList<Term>());
		this.setScope("drug");
		this.setVersion((new Date()).toString());
		
		while(burger.isNotOver()) {
			// Drugs lacking a type attribute start no term; the tests expect this for drugs nested
			// in interactions.
			if (burger.tag("drug")&&burger.getTagAttribute("type")!=null){
				Term term = new Term();
				ArrayList<Synonym> synonyms = new ArrayList<Synonym>();
				String canonicalForm=null;
				
				while(burger.inTag("drug")) {
					// URI
					if(burger.tag("drugbank-id")) {
						term.setUri("http://www.drugbank.ca/drugs/"+burger.getTagText());
					}
					// Term
					if(burger.tag("name") && canonicalForm==null) {
						canonicalForm=burger.getTagText();
						term.setCanonicalForm(canonicalForm);
						Synonym synonym = new Synonym();
						synonym.setCharacters(canonicalForm);
						synonyms.add(synonym);
					}
					// Synonyms
						// cas
						if(burger.tag("cas-number")){
							String synonymCharacters=burger.getTagText();
							// Empty texts are skipped so no blank phrase reaches the dictionary.
							if(!synonymCharacters.equals("")) {
								Synonym synonym= new Synonym();
								synonym.setCharacters(synonymCharacters);
								synonyms.add(synonym);
							}
						}
						// synonyms
						if (burger.tag("synonyms")) {
							while(burger.inTag("synonyms")){
								if (burger.tag("synonym")){
									String synonymCharacters=burger.getTagText();
									if(!synonymCharacters.equals("")) {
										Synonym synonym=new Synonym();
										synonym.setCharacters(synonymCharacters);
										synonyms.add(synonym);
									}
								}
							}
						}
						// brands
						if(burger.tag("brands")) {
							while(burger.inTag("brands")) {
								if (burger.tag("brand")) {
									String synonymCharacters=burger.getTagText();
									if(!synonymCharacters.equals("")) {
										Synonym synonym=new Synonym();
										synonym.setCharacters(synonymCharacters);
										synonyms.add(synonym);
									}
								}
							}
						}
				}
				term.setSynonyms(synonyms);
				this.getTerms().add(term);
				
			}
		}
		super.lingPipeFilling();
	}

}
