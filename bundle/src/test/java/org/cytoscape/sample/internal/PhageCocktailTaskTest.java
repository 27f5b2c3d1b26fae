/*
 * Runs PhageCocktailTask on the phages example with largest sizes 3 and 2, and again with no
 * network, and checks the text report. maxSize is set on the task before it runs, and Program
 * reads the report back from a temporary file.
 */
package org.cytoscape.sample.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.cytoscape.model.CyNetwork;
import org.junit.jupiter.api.Test;

class PhageCocktailTaskTest {
	private static String run(Program program, int maxSize) throws Exception {
		PhageCocktailTask task = (PhageCocktailTask) program.task("Apps.PhageCocktail.Proceed");
		task.maxSize = maxSize;
		return program.runWritingTask(task);
	}

	@Test
	void theExampleGivesTheBestCocktailAndTheCocktailByImportance() throws Exception {
		Program program = new Program();
		CyNetwork phages = program.open("phages.xgmml");

		String report = run(program, 3);

		// With size 3 the exhaustive cocktail P1, P3, P4 lyses 8 of 8 bacteria, 100.0%.
		assertTrue(report.startsWith("***EXHAUSTIVE SEARCH 3***\n1) Phage Cocktail: \n\t - Number of phages: 3\n\t - Cocktail: P1, P3, P4\n"), report);
		assertTrue(report.contains("\t - Number of lysed bacteria: 8\n\t - Percentage of lysed bacteria: 100.0%\n\t - Lysed bacteria: B1, B2, B3, B4, B5, B6, B7, B8\n"), report);
		assertEquals(4.0, phages.getRow(Program.node(phages, CyNetwork.NAME, "P1")).get("importance", Double.class));
		// by importance P1 and P2 (4 each) come first, then P3
		assertTrue(report.contains("***NETWORK METRICS 3***\n1) Phage Cocktail: \n\t - Number of phages: 3\n\t - Cocktail: P2, P1, P3\n"), report);
		// The importance-ordered cocktail lyses 7 of 8, 87.5%.
		assertTrue(report.endsWith("\t - Number of lysed bacteria: 7\n\t - Percentage of lysed bacteria: 87.5%\n\t - Lysed bacteria: B1, B2, B3, B5, B4, B6, B7\n"), report);
	}

	@Test
	void theLargestSizeStopsTheSearch() throws Exception {
		Program program = new Program();
		program.open("phages.xgmml");

		// Size 2 ends the exhaustive loop before all bacteria are covered. P1, P3 reach 7 of 8,
		// and the metric pair P2, P1 reaches 5, or 62.5%.
		String report = run(program, 2);

		assertTrue(report.startsWith("***EXHAUSTIVE SEARCH 2***\n1) Phage Cocktail: \n\t - Number of phages: 2\n\t - Cocktail: P1, P3\n"), report);
		assertTrue(report.contains("\t - Percentage of lysed bacteria: 87.5%\n"), report);
		// The report ends with the metric section, which also uses size 2.
		assertTrue(report.endsWith("***NETWORK METRICS 2***\n1) Phage Cocktail: \n\t - Number of phages: 2\n\t - Cocktail: P2, P1\n"
				+ "2) Lysed Bacteria: \n\t - Number of lysed bacteria: 5\n\t - Percentage of lysed bacteria: 62.5%\n\t - Lysed bacteria: B1, B2, B3, B5, B4\n"), report);
	}

	@Test
	void noCurrentNetworkIsSaidInTheFile() throws Exception {
		assertEquals("You have not selected a network. Please, select one", run(new Program(), 3));
	}
}
