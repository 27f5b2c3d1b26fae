/*
 * Finds phage cocktails for the current network and writes a text report to the chosen file. run
 * splits the nodes into phages, which have outgoing edges, and bacteria, which have incoming ones.
 * It runs ExhaustiveSearch for growing cocktail sizes and writes that result. It then stores each
 * phage's lysed count in an importance column and has NetworkMetrics write a second cocktail of
 * the same size. Without a current network the file holds only a message. The tunable fields file
 * and maxSize are set before run is called.
 */
package org.cytoscape.sample.internal;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.model.CyEdge;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.work.AbstractTask;
import org.cytoscape.work.TaskMonitor;
import org.cytoscape.work.Tunable;

/*Searches the phage cocktail that lyses the most bacteria of the current network, exhaustively and by network metrics*/
public class PhageCocktailTask extends AbstractTask {

	private final CyApplicationManager cyApplicationManagerServiceRef;

	/**
	 * The file is opened, and so emptied, before the network check, so each run replaces the
	 * previous report.
	 */
	@Tunable(description = "Select output file", params = "input=false")
	public File file = new File(System.getProperty("user.home") + "/Desktop/PhageCocktail.txt");

	/**
	 * Sizes are tried from 1 up to this value. search handles only 1 through 12, so larger values
	 * add no further rounds.
	 */
	@Tunable(description = "Largest cocktail size (1 to 12)")
	public int maxSize = 3;

	public PhageCocktailTask(CyApplicationManager cyApplicationManagerServiceRef) {
		this.cyApplicationManagerServiceRef = cyApplicationManagerServiceRef;
	}

	@Override
	public void run(TaskMonitor tm) throws Exception {
		CyNetwork network = cyApplicationManagerServiceRef.getCurrentNetwork();
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
			if (network != null) {
				// an edge goes from a phage to a bacterium that it lyses
				List<CyNode> phages = new ArrayList<CyNode>();
				// A node with both outgoing and incoming edges lands in both lists.
				List<CyNode> bacterias = new ArrayList<CyNode>();
				// Keyed by phage only. Each value is the phage's out-neighbour list, whose size
				// also becomes its importance below.
				Map<CyNode, List<CyNode>> edgeList = new HashMap<CyNode, List<CyNode>>();
				for (CyNode node : network.getNodeList()) {
					List<CyNode> lysed = network.getNeighborList(node, CyEdge.Type.OUTGOING);
					if (!lysed.isEmpty()) {
						phages.add(node);
						edgeList.put(node, lysed);
					}
					if (!network.getNeighborList(node, CyEdge.Type.INCOMING).isEmpty()) {
						bacterias.add(node);
					}
				}

				ExhaustiveSearch exhaustiveSearch = new ExhaustiveSearch(network, phages, bacterias, edgeList, bacterias.size());
				List<CyNode> phageSet = new ArrayList<CyNode>();
				List<CyNode> bestBacteria = new ArrayList<CyNode>();
				// phageSet and bestBacteria are shared across rounds. The loop stops early once
				// bestBacteria holds as many entries as there are bacteria. In the tests' example,
				// maxSize 3 ends with P1, P3, P4 lysing all 8 bacteria, while maxSize 2 stops at
				// P1, P3 with 7 of 8.
				for (int size = 1; size <= maxSize && bestBacteria.size() < bacterias.size(); size++) {
					search(exhaustiveSearch, size, phageSet, bestBacteria);
				}
				NetworkMetrics networkMetrics = new NetworkMetrics(network, phages, bacterias, bacterias.size(), maxSize);
				// The header count is phageSet.size() after the loop, so it shows the size of the
				// kept cocktail.
				networkMetrics.writeToFile(writer, phageSet, bestBacteria, "***EXHAUSTIVE SEARCH " + phageSet.size() + "***", bacterias.size());

				if (network.getDefaultNodeTable().getColumn("importance") == null) {
					// Created once as a mutable Double column; later runs reuse it and overwrite
					// the values.
					network.getDefaultNodeTable().createColumn("importance", Double.class, false);
				}
				for (CyNode phage : phages) {
					// Importance is the number of bacteria a phage lyses; P1 in the example lyses
					// 4 and gets 4.0. Nodes that are not phages keep whatever value they had.
					network.getRow(phage).set("importance", (double) edgeList.get(phage).size());
				}
				writer.newLine();
				// The metric cocktail is built with fresh lists and the exhaustive result's size,
				// phageSet.size(), so both sections report cocktails of equal size.
				networkMetrics.metricSearch(networkMetrics.sortPhages(), new ArrayList<CyNode>(), new ArrayList<CyNode>(), phageSet.size(), writer, bacterias.size());
			}
			else {
				writer.write("You have not selected a network. Please, select one");
			}
		}
	}

	/**
	 * Maps a size to the matching fixed-size search. A size outside 1 to 12 matches no case and
	 * does nothing.
	 */
	private void search(ExhaustiveSearch exhaustiveSearch, int size, List<CyNode> phageSet, List<CyNode> bestBacteria) {
		switch (size) {
			case 1: exhaustiveSearch.search1(phageSet, bestBacteria); break;
			case 2: exhaustiveSearch.search2(phageSet, bestBacteria); break;
			case 3: exhaustiveSearch.search3(phageSet, bestBacteria); break;
			case 4: exhaustiveSearch.search4(phageSet, bestBacteria); break;
			case 5: exhaustiveSearch.search5(phageSet, bestBacteria); break;
			case 6: exhaustiveSearch.search6(phageSet, bestBacteria); break;
			case 7: exhaustiveSearch.search7(phageSet, bestBacteria); break;
			case 8: exhaustiveSearch.search8(phageSet, bestBacteria); break;
			case 9: exhaustiveSearch.search9(phageSet, bestBacteria); break;
			case 10: exhaustiveSearch.search10(phageSet, bestBacteria); break;
			case 11: exhaustiveSearch.search11(phageSet, bestBacteria); break;
			case 12: exhaustiveSearch.search12(phageSet, bestBacteria); break;
		}
	}
}
