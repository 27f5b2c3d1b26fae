// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.model;

import java.util.Collection;
import java.util.List;

public interface CyNetwork extends CyIdentifiable {
	String NAME = "name";

	CyNode addNode();

	CyEdge addEdge(CyNode source, CyNode target, boolean directed);

	List<CyNode> getNodeList();

	List<CyEdge> getEdgeList();

	int getNodeCount();

	CyNode getNode(long suid);

	CyEdge getEdge(long suid);

	List<CyNode> getNeighborList(CyNode node, CyEdge.Type type);

	List<CyEdge> getAdjacentEdgeList(CyNode node, CyEdge.Type type);

	Iterable<CyEdge> getAdjacentEdgeIterable(CyNode node, CyEdge.Type type);

	boolean removeNodes(Collection<CyNode> nodes);

	CyRow getRow(CyIdentifiable entry);

	CyTable getDefaultNodeTable();

	CyTable getTable(Class<? extends CyIdentifiable> type, String namespace);

	SavePolicy getSavePolicy();
}
