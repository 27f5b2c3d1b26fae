/*
 * Runs InbreedingTask with each of its three methods and reads the text it writes. One test parses
 * the comma-separated matrix written for the example pedigree. The other builds small cyclic
 * pedigrees, and a host without a network, and expects a single message as the whole file.
 */
package org.cytoscape.sample.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class InbreedingTaskTest {
	/**
	 * Must list the methods in the same order as the task's possible values, since run selects by
	 * index in this list.
	 */
	private static final List<String> METHODS = List.of("Iterative Level-0", "Depth First Search", "Breadth First Search");

	private static String run(Program program, String method) throws Exception {
		InbreedingTask task = (InbreedingTask) program.task("Apps.Inbreeding.Proceed");
		task.method.setSelectedValue(task.method.getPossibleValues().get(METHODS.indexOf(method)));
		return program.runWritingTask(task);
	}

	@Test
	void eachMethodGivesTheCoefficientsOfTheExamplePedigree() throws Exception {
		for (String method : METHODS) {
			Program program = new Program();
			program.open("pedigree.xgmml");

			String[] lines = run(program, method).split("\n");

			// The first line names the columns, and each later line starts with its row's name, so
			// a cell is rows.get(row)[names.indexOf(column)].
			List<String> names = Arrays.asList(lines[0].split(","));
			Map<String, String[]> rows = new HashMap<String, String[]>();
			for (int i = 1; i < lines.length; i++) {
				rows.put(lines[i].split(",")[0], lines[i].split(","));
			}
			// Cells are trimmed before parsing, so spaces after commas do not matter. E's own
			// value is 1.125 against C's 1.0, and A against E reads 0.5 both ways.
			assertEquals(1.125, Double.parseDouble(rows.get("E")[names.indexOf("E")].trim()), method);
			assertEquals(0.5, Double.parseDouble(rows.get("A")[names.indexOf("E")].trim()), method);
			assertEquals(0.5, Double.parseDouble(rows.get("E")[names.indexOf("A")].trim()), method);
			assertEquals(1.0, Double.parseDouble(rows.get("C")[names.indexOf("C")].trim()), method);
		}
	}

	@Test
	@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void aCycleAndAMissingNetworkAreSaidInTheFile() throws Exception {
		// A -> B -> C -> B, and a pedigree that is one cycle, A -> B -> C -> A
		for (int back : new int[] { 1, 0 }) {
			for (String method : METHODS) {
				Program program = new Program();
				CyNetwork pedigree = program.host.createNetwork();
				CyNode[] nodes = { pedigree.addNode(), pedigree.addNode(), pedigree.addNode() };
				for (int i = 0; i < 3; i++) {
					pedigree.getRow(nodes[i]).set(CyNetwork.NAME, "ABC".substring(i, i + 1));
				}
				pedigree.getRow(pedigree.addEdge(nodes[0], nodes[1], true)).set("interaction", "Parent");
				pedigree.getRow(pedigree.addEdge(nodes[1], nodes[2], true)).set("interaction", "Parent");
				// back picks the target of C's edge: 1 gives C -> B, 0 gives C -> A.
				pedigree.getRow(pedigree.addEdge(nodes[2], nodes[back], true)).set("interaction", "Parent");
				program.host.addNetwork(pedigree);
				program.host.setCurrentNetwork(pedigree);

				assertEquals("The selected network cointains a cycle. An ancestor cannot also be a descendant.", run(program, method), method + ", C -> " + "ABC".charAt(back));
			}
		}
		// A fresh Program with no network opened gives the no-network message.
		assertEquals("You have not selected a network. Please, select one", run(new Program(), "Iterative Level-0"));
	}
}
