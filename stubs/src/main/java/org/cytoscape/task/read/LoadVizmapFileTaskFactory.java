// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.task.read;

import java.io.InputStream;
import java.util.Set;

import org.cytoscape.view.vizmap.VisualStyle;

public interface LoadVizmapFileTaskFactory {
	Set<VisualStyle> loadStyles(InputStream stream);
}
