/*
 * Runs the panel's Calculate dominator tree button end to end. A root is chosen by selecting a
 * node, and the tree appears as the current network. One test roots the Create Network sample at R
 * and compares edges as source-target name pairs. The other roots the KEGG pathway at EGFR and
 * compares the sorted shared names of the tree's nodes and its visual style.
 */
package org.cytoscape.sample.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;

import org.cytoscape.model.CyEdge;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.work.TaskIterator;
import org.junit.jupiter.api.Test;

class DominatorTreeTest {
	@Test
	void treeOfTheSampleNetworkFromTheSelectedRoot() throws Exception {
		Program program = new Program();
		program.host.execute(new TaskIterator(program.task("Apps.Samples.Create Network")));
		CyNetwork sample = program.host.getNetworkSet().iterator().next();
		program.host.setCurrentNetwork(sample);
		// Selecting R sets its selected column, which makes it the root.
		Program.select(sample, Program.node(sample, CyNetwork.NAME, "R"));

		program.button(JButton.class, "Calculate dominator tree").doClick();

		CyNetwork tree = program.host.getCurrentNetwork();
		assertTrue(tree.getRow(tree).get(CyNetwork.NAME, String.class).startsWith("Dominator tree"));
		Set<String> edges = new HashSet<String>();
		for (CyEdge edge : tree.getEdgeList()) {
			// Single-letter names concatenate into pairs such as RA for an edge from R to A.
			edges.add(name(tree, edge.getSource()) + name(tree, edge.getTarget()));
		}
		// the sample network holds H->E, so R->A->D->L->H->E passes B by: E's immediate dominator is R
		assertEquals(Set.of("RA", "RB", "RC", "RD", "RE", "CF", "CG", "RH", "RI", "GJ", "RK", "DL"), edges);
		// 12 edges plus the root R, which has no incoming tree edge, gives 13 nodes.
		assertEquals(13, tree.getNodeCount());
	}

	@Test
	void keggTreeCountsAGeneDrawnTwiceOnceAndBringsTheGenesOfAContainer() throws Exception {
		Program program = new Program();
		CyNetwork pathway = program.open("kegg-pathway.xgmml");
		Program.select(pathway, Program.node(pathway, "KEGG_NODE_LABEL_LIST_FIRST", "EGFR"));

		program.button(JButton.class, "Calculate dominator tree").doClick();

		CyNetwork tree = program.host.getCurrentNetwork();
		List<String> genes = new ArrayList<String>();
		for (CyNode node : tree.getNodeList()) {
			genes.add(tree.getRow(node).get("shared name", String.class));
		}
		// Sorting with null uses natural String order, so the check does not depend on node order.
		genes.sort(null);
		// Nine names: each gene once, the compound C05981 and a container node.
		assertEquals(List.of("AKT1", "C05981", "EGFR", "KRAS", "MTOR", "PIK3CA", "RPTOR", "TP53", "container"), genes);
		assertEquals("ZDOG Visual Style", program.host.getVisualStyle(program.host.getCurrentNetworkView()).getTitle());
	}

	private static String name(CyNetwork network, CyNode node) {
		return network.getRow(node).get(CyNetwork.NAME, String.class);
	}
}
