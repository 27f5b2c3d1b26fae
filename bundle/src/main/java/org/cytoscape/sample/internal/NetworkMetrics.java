package org.cytoscape.sample.internal;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.cytoscape.model.CyEdge;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;

/**
 * Ranks phages by their "importance" column and builds a cocktail greedily from the highest
 * ranked.
 */
public class NetworkMetrics {
	
	private CyNetwork network;
	private List<CyNode> phages;
	private List<CyNode> bacterias;
	private int maxBacterias, maxPhages;
	
	public NetworkMetrics(CyNetwork network, List<CyNode> phages, List<CyNode> bacterias, int maxBacterias, int maxPhages) {
		this.network = network;
		this.phages = phages;
		this.bacterias = bacterias;
		this.maxBacterias = maxBacterias;
		this.maxPhages = maxPhages;
	}
	
	/**
	 * Order the phages by largest importance
	 */
	public List<CyNode> sortPhages() {
		// Selection sort in descending importance; among equal values the later phage is picked
		// first. Every phage needs a non-null importance.
		List<CyNode> orderedPhages = new ArrayList<>();
		boolean[] seen = new boolean[phages.size()];
		
		//selection sort phages
		for (int i = 0; i < phages.size(); i++) {
			CyNode currBestPhage = phages.get(i);
			int k = i;
			//get the phage with largest importance
			for (int j = 0; j < phages.size(); j++) {
				if (k != j) {
					double importance1 = network.getRow(currBestPhage).get("importance", Double.class);
					double importance2 = network.getRow(phages.get(j)).get("importance", Double.class);
					
					// An already chosen candidate is always replaced, so the starting pick
					// phages.get(i) never repeats a phage.
					if (seen[k] || (!seen[j] && importance1 <= importance2)) {
						currBestPhage = phages.get(j);
						k = j;
					}
				}
			}
			//add to sorted phage list
			orderedPhages.add(currBestPhage);
			//mark visited
			seen[k] = true;
		}
		
		return orderedPhages;
	}
	
	/**
	 * List out the phages by usage of network metrics
	 */
	void metricSearch(List<CyNode> sortedPhages, List<CyNode> phageSet, List<CyNode> bestBacteria, int limit, BufferedWriter writer, double numBacterias) {
		//optimal = phage cocktail with highest theoretical coverage
		//find set of phages starting from highest in list
		for (int i = 0; i < sortedPhages.size(); i++) {
			//add to set
			CyNode phage = sortedPhages.get(i);
			// Adds to the caller's phageSet and bestBacteria. Bacteria are the targets of every
			// edge touching the phage, so the phage is expected to be the edge source.
			List<CyEdge> neighbours = network.getAdjacentEdgeList(phage, CyEdge.Type.ANY);
			boolean newBacteria = false;
			//update best bacteria set
			for (CyEdge edge : neighbours) {
				if (!bestBacteria.contains(edge.getTarget())) {
					bestBacteria.add(edge.getTarget());
					newBacteria = true;
				}
			}
			//only add current phage if it lyses NEW bacteria
			if (newBacteria) {
				phageSet.add(phage);
				try {
					// A blank line separates sections, with none before the first.
					if (phageSet.size() != 1)
						writer.newLine();
				} catch(IOException e) {
					throw new UncheckedIOException(e);
				}
				//write current output
				writeToFile(writer, phageSet, bestBacteria, "***NETWORK METRICS " + phageSet.size() + "***", numBacterias);
			}
			//reached max cocktail size
			if (phageSet.size() == maxPhages) {
				// Stops at maxPhages, at limit phages, or once every bacterium is covered.
				break;
			}
			//reached coverage goal
			if (phageSet.size() == limit) {
				break;
			}
			//if maxed out on bacteria
			if (bestBacteria.size() == maxBacterias) {
				break;
			}
		}
	}
	
	/**
	 * Write to file the result of metric search
	 */
	void writeToFile(BufferedWriter writer, List<CyNode> phageSet, List<CyNode> bestBacteria, String section, double numBacterias) {
		// An IOException is rethrown unchecked. With zero bacteria the percentage is written as
		// 0%; 3 of 4 gives 75.0%.
		try {
			writer.write(section);
			writer.newLine();
			writer.write("1) Phage Cocktail: ");
			writer.newLine();
			writer.write("\t - Number of phages: " + phageSet.size());
			writer.newLine();
			writer.write("\t - Cocktail: ");
			if (phageSet.size() > 0) {
				// All names but the last are followed by ", ", so the list has no trailing
				// separator.
				for (int i = 0; i < phageSet.size() - 1; i++) {
					String name = network.getRow(phageSet.get(i)).get("name", String.class);
					writer.write(name + ", ");
				}
				//end of set
				String name = network.getRow(phageSet.get(phageSet.size() - 1)).get("name", String.class);
				writer.write(name);
			}
			writer.newLine();
			writer.write("2) Lysed Bacteria: ");
			writer.newLine();
			writer.write("\t - Number of lysed bacteria: " + bestBacteria.size());
			writer.newLine();
			if (numBacterias > 0) {
				writer.write("\t - Percentage of lysed bacteria: " + (double)bestBacteria.size() / numBacterias * 100 + "%");
			} else {
				writer.write("\t - Percentage of lysed bacteria: 0%");
			}
			writer.newLine();
			writer.write("\t - Lysed bacteria: ");
			if (bestBacteria.size() > 0) {
				for (int i = 0; i < bestBacteria.size() - 1; i++) {
					String name = network.getRow(bestBacteria.get(i)).get("name", String.class);
					writer.write(name + ", ");
				}
				//end of set
				String name = network.getRow(bestBacteria.get(bestBacteria.size() - 1)).get("name", String.class);
				writer.write(name);
			}
			writer.newLine();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	
}
