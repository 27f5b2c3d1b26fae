/*
 * Builds a dominator tree from a directed graph and a root. compute orders the vertices reachable
 * from the root in reverse postorder and numbers them. It then recomputes each non-root vertex's
 * immediate dominator from its already-processed predecessors, using intersect to walk two
 * candidates up the current idom map until they meet. It stops after a pass that changes nothing.
 * Vertices not reachable from the root never enter the order, the map or the tree. The result is
 * kept in the DomTree field and read through getDominationTree.
 */
package org.cytoscape.sample.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jgrapht.Graph;
import org.jgrapht.Graphs;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * Immediate dominators of the vertices reachable from a root of a directed graph,
 * by the iterative algorithm of Cooper, Harvey and Kennedy.
 */
public class Dominators<V, E> {
	private final DomTree<V> dominationTree = new DomTree<V>();

	public static <V, E> Dominators<V, E> compute(Graph<V, E> graph, V root) {
		List<V> order = new ArrayList<V>();
		postorder(graph, root, new HashSet<V>(), order);
		// postorder adds the root last, so after reversing it sits at index 0. Every later
		// vertex's depth-first parent precedes it, so the first pass always finds a predecessor
		// already in idom and newIdom is not null at the equals call.
		Collections.reverse(order);
		Map<V, Integer> index = new HashMap<V, Integer>();
		for (V v : order) {
			// index.size() before the put gives 0, 1, 2 and so on in order, so a smaller index
			// means earlier in reverse postorder.
			index.put(v, index.size());
		}
		Map<V, V> idom = new HashMap<V, V>();
		// The root is its own idom, and this entry makes it count as processed for its successors.
		idom.put(root, root);
		boolean changed = true;
		while (changed) {
			changed = false;
			// subList(1, ...) skips the root, whose idom is fixed.
			for (V v : order.subList(1, order.size())) {
				V newIdom = null;
				for (V p : Graphs.predecessorListOf(graph, v)) {
					// Predecessors with no entry yet are skipped: unreachable ones, and ones later
					// in the first pass.
					if (idom.containsKey(p)) {
						// Example from DominatorsTest: H has predecessors E and L, whose chains
						// climb through B and D and meet at R, so H's idom is R.
						newIdom = newIdom == null ? p : intersect(p, newIdom, idom, index);
					}
				}
				// put returns the previous idom, which is null on a vertex's first visit, so any
				// pass that assigns a new vertex sets changed.
				if (!newIdom.equals(idom.put(v, newIdom))) {
					changed = true;
				}
			}
		}
		Dominators<V, E> dominators = new Dominators<V, E>();
		for (V v : order) {
			dominators.dominationTree.addVertex(v);
		}
		// Edges run from the idom to the vertex. The root gets none, so the tree has one fewer
		// edge than vertices.
		for (V v : order.subList(1, order.size())) {
			dominators.dominationTree.addEdge(idom.get(v), v);
		}
		return dominators;
	}

	/**
	 * Recursive depth-first search. seen is marked on entry, so cycles and shared successors are
	 * visited once. A vertex is appended only after all its unseen successors.
	 */
	private static <V, E> void postorder(Graph<V, E> graph, V v, Set<V> seen, List<V> order) {
		seen.add(v);
		for (V w : Graphs.successorListOf(graph, v)) {
			if (!seen.contains(w)) {
				postorder(graph, w, seen, order);
			}
		}
		order.add(v);
	}

	private static <V> V intersect(V a, V b, Map<V, V> idom, Map<V, Integer> index) {
		while (!a.equals(b)) {
			// Climbs whichever candidate has the larger index, that is, sits later in reverse
			// postorder, toward the root, until both name the same vertex.
			while (index.get(a) > index.get(b)) {
				a = idom.get(a);
			}
			while (index.get(b) > index.get(a)) {
				b = idom.get(b);
			}
		}
		return a;
	}

	public DomTree<V> getDominationTree() {
		return dominationTree;
	}

	/** The dominator tree: an edge from each vertex's immediate dominator to it. */
	public static class DomTree<V> extends DefaultDirectedGraph<V, DomEdge> {
		private static final long serialVersionUID = 1L;

		public DomTree() {
			super(DomEdge.class);
		}
	}

	public static class DomEdge extends DefaultEdge {
		private static final long serialVersionUID = 1L;
	}
}
