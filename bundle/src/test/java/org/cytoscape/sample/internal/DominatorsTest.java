/*
 * Checks Dominators.compute on a fixed graph rooted at R by turning the tree back into a map from
 * each vertex to its immediate dominator.
 */
package org.cytoscape.sample.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.junit.jupiter.api.Test;

class DominatorsTest {
	@Test
	void immediateDominatorsOfTheReachableVertices() {
		DefaultDirectedGraph<String, DefaultEdge> graph = new DefaultDirectedGraph<String, DefaultEdge>(DefaultEdge.class);
		String edges = "RA RB RC AD BA BD BE CF CG DL EH FI GI GJ HK IK JI KI KR LH ZR";
		for (String edge : edges.split(" ")) {
			// Each token is a source letter then a target letter; adding a vertex that exists
			// already leaves the graph unchanged.
			graph.addVertex(edge.substring(0, 1));
			graph.addVertex(edge.substring(1));
			graph.addEdge(edge.substring(0, 1), edge.substring(1));
		}

		Dominators.DomTree<String> tree = Dominators.compute(graph, "R").getDominationTree();

		Map<String, String> idom = new HashMap<String, String>();
		tree.edgeSet().forEach(e -> idom.put(tree.getEdgeTarget(e), tree.getEdgeSource(e)));
		// E's only predecessor is B, so its idom is B; A, reached from R and from B, gets R.
		assertEquals(Map.ofEntries(Map.entry("A", "R"), Map.entry("B", "R"), Map.entry("C", "R"), Map.entry("D", "R"), Map.entry("E", "B"),
				Map.entry("F", "C"), Map.entry("G", "C"), Map.entry("H", "R"), Map.entry("I", "R"), Map.entry("J", "G"), Map.entry("K", "R"),
				Map.entry("L", "D")), idom);
		// Z only points into R and is unreachable from it, so only R and A through L, 13 vertices,
		// appear.
		assertEquals(13, tree.vertexSet().size());
	}
}
