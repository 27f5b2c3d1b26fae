// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.view.vizmap;

import java.util.Set;

import org.cytoscape.view.model.CyNetworkView;

public interface VisualMappingManager {
	Set<VisualStyle> getAllVisualStyles();

	void addVisualStyle(VisualStyle style);

	void removeVisualStyle(VisualStyle style);

	VisualStyle getCurrentVisualStyle();

	void setCurrentVisualStyle(VisualStyle style);

	VisualStyle getVisualStyle(CyNetworkView view);

	void setVisualStyle(VisualStyle style, CyNetworkView view);
}
