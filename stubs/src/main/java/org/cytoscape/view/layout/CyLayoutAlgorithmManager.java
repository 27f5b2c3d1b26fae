// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.view.layout;

import java.util.Collection;

public interface CyLayoutAlgorithmManager {
	Collection<CyLayoutAlgorithm> getAllLayouts();

	CyLayoutAlgorithm getLayout(String name);
}
