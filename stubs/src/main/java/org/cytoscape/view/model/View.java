// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.view.model;

public interface View<S> {
	S getModel();

	<T> T getVisualProperty(VisualProperty<T> property);

	<T> void setVisualProperty(VisualProperty<T> property, T value);
}
