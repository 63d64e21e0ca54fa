/*
 * Fills a DiseaseDictionary from a sample OBO file and checks its scope, term count, the third
 * term's URI and synonyms, and synonym lookup; a second test expects a missing file to fail.
 */
package tests;

import dictionaries.DiseaseDictionary;
import dictionaries.Term;

import java.io.UncheckedIOException;

import org.junit.Assert;
import org.junit.Test;

public class DiseaseTest {

	@Test
	public void testFillFromFile() {
		DiseaseDictionary dico = new DiseaseDictionary();
		dico.fillFromFile("data/HumanDO.obo.txt");
		
		Assert.assertNotNull(dico.getVersion());
		Assert.assertEquals("disease", dico.getScope());
		// one term for each [Term] stanza: neither the header nor the [Typedef] gives one
		Assert.assertEquals(4, dico.getTerms().size());
		Assert.assertTrue(dico.phraseEntryList("has_material_basis_in").isEmpty());
		
		Term term = dico.getTerms().get(2);
		Assert.assertEquals("melanoma", term.getCanonicalForm());
		// The id value has its colon turned into an underscore after the purl prefix, so DOID:1909
		// gives DOID_1909.
		Assert.assertEquals("http://purl.obolibrary.org/obo/DOID_1909", term.getUri());
		// The name line comes first in the synonym list, followed by each synonym line in file
		// order.
		Assert.assertEquals(3, term.getSynonyms().size());
		Assert.assertEquals("melanoma", term.getSynonyms().get(0).getCharacters());
		Assert.assertEquals("malignant melanoma", term.getSynonyms().get(1).getCharacters());
		Assert.assertEquals("Naevocarcinoma", term.getSynonyms().get(2).getCharacters());
		
		Assert.assertEquals("melanoma", dico.phraseEntryList("Naevocarcinoma").get(0).category());
	}
	
	@Test(expected = UncheckedIOException.class)
	public void testMissingFile() {
		// The FileInputStream failure is rethrown as an UncheckedIOException.
		new DiseaseDictionary().fillFromFile("data/missing.obo");
	}
}
