/*
 * Checks DrugBankDictionary against the local DrugBank sample: fields of the filled terms, reading
 * a previously saved XML, a save and load round trip that must keep term and synonym order, and
 * the error on a missing input. Every test gets a dictionary freshly filled in the @Before method.
 */
package tests;

import dictionaries.DrugBankDictionary;
import dictionaries.Synonym;
import dictionaries.Term;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DrugBankTest {

	private DrugBankDictionary dico;
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Before
	public void initDrugBankDico() {
		dico = new DrugBankDictionary();
		dico.fillFromFile("data/drugbank.xml");
	}
	
	@Test
	public void testDrugName() {
		
		// Meta information Test
		Assert.assertNotNull(dico.getVersion());
		Assert.assertEquals("drug", dico.getScope());
		
		// First drug Test
		Term term = dico.getTerms().get(0);
		Assert.assertEquals("Lepirudin", term.getCanonicalForm());
		
		// Second drug Test
		Term term2 = dico.getTerms().get(1);
		Assert.assertEquals("Cetuximab", term2.getCanonicalForm());
		Assert.assertEquals("http://www.drugbank.ca/drugs/DB00002", term2.getUri());
		// Index 1 is the CAS number because fillFromFile adds the name of the drug as synonym 0
		// before it.
		Assert.assertEquals("205923-56-4", term2.getSynonyms().get(1).getCharacters());
		boolean visited = false;
		for(Synonym synonym : term2.getSynonyms()) {
			if (synonym.getCharacters().equals("Erbitux"))
				visited=true;
		}
		Assert.assertEquals(true, visited);
		
		// A drug with more than one brand
		boolean drugVisited=false;
		boolean synoVisited=false;
		for(Term term3:dico.getTerms()) {
			if (term3.getCanonicalForm().equals("Dorzolamide")) {
				drugVisited = true;
				for(Synonym synonym:term3.getSynonyms()) {
					if(synonym.getCharacters().equals("Cosopt")) {
						synoVisited = true;
					}
				}
			}
		}
		Assert.assertEquals(true, synoVisited);
		Assert.assertEquals(true, drugVisited);
		
	}
	
	@Test
	public void testLoader() {
		// This reads data/drugbank-dico.xml as already present on disk, such as the file
		// DrugBankManager writes, not the dictionary filled in setup.
		DrugBankDictionary drugDico = new DrugBankDictionary();
		drugDico.load("data/drugbank-dico.xml");
		
		boolean visited=false;
		boolean visitedCharacter=false;
		for(Term term : drugDico.getTerms()) {
			if(term.getCanonicalForm().equals("Dimethylglycine")) {
				visited=true;
				Assert.assertEquals("http://www.drugbank.ca/drugs/DB02083", term.getUri());
				// Two synonyms match fillFromFile, which adds the name as a synonym before the CAS
				// number.
				Assert.assertEquals(2, term.getSynonyms().size());
				for(Synonym s : term.getSynonyms()) {
					if(s.getCharacters().equals("1118-68-9"))
						visitedCharacter = true;
				}
			}
		}
		Assert.assertEquals(true, visitedCharacter);
		Assert.assertEquals(true, visited);
		
	}
	
	@Test
	public void testSaveAndLoad() throws Exception {
		// one term for each top-level drug, none for the drug of an interaction
		Assert.assertEquals(4, dico.getTerms().size());
		// a non-ASCII synonym is written in UTF-8, the encoding that the file declares
		Synonym synonym = new Synonym();
		synonym.setCharacters("L\u00e9pirudine");
		// The added synonym goes on the first term so the round trip must also carry a non-ASCII
		// character.
		dico.getTerms().get(0).getSynonyms().add(synonym);
		// TemporaryFolder deletes the saved file after the test, leaving the data directory
		// untouched.
		String path = folder.newFile("drugbank-dico.xml").getPath();
		dico.save(path);
		String saved = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		Assert.assertTrue(saved.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
		Assert.assertTrue(saved.contains("L\u00e9pirudine"));
		DrugBankDictionary loaded = new DrugBankDictionary();
		loaded.load(path);
		
		Assert.assertEquals(dico.getTerms().size(), loaded.getTerms().size());
		// Terms and synonyms are compared by index, so save and load must keep their order, not
		// just their contents.
		for(int i=0; i<dico.getTerms().size(); i++) {
			Term term = dico.getTerms().get(i);
			Term loadedTerm = loaded.getTerms().get(i);
			Assert.assertEquals(term.getCanonicalForm(), loadedTerm.getCanonicalForm());
			Assert.assertEquals(term.getUri(), loadedTerm.getUri());
			Assert.assertEquals(term.getSynonyms().size(), loadedTerm.getSynonyms().size());
			for(int j=0; j<term.getSynonyms().size(); j++) {
				Assert.assertEquals(term.getSynonyms().get(j).getCharacters(), loadedTerm.getSynonyms().get(j).getCharacters());
			}
		}
		// load ends with lingPipeFilling, so a brand phrase such as Erbitux comes back with the
		// canonical form of its drug as the category.
		Assert.assertEquals("Cetuximab", loaded.phraseEntryList("Erbitux").get(0).category());
	}
	
	@Test
	public void testMissingFile() {
		// A missing input path is expected to surface as IllegalStateException carrying the
		// underlying failure as its cause.
		IllegalStateException e = Assert.assertThrows(IllegalStateException.class,
				() -> dico.fillFromFile("data/missing.xml"));
		Assert.assertNotNull(e.getCause());
	}
}
