// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.model;

public interface CyEdge extends CyIdentifiable {
	enum Type { ANY, INCOMING, OUTGOING }

	CyNode getSource();

	CyNode getTarget();

	boolean isDirected();
}
