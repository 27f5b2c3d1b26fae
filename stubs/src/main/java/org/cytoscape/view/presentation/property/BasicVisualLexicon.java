// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.view.presentation.property;

import java.awt.Color;
import java.awt.Paint;

import org.cytoscape.view.model.VisualProperty;

/**
 * Holds node properties that carry only default values; Cytoscape's also have an id, display name
 * and range.
 */
public final class BasicVisualLexicon {
	public static final VisualProperty<Double> NODE_X_LOCATION = new VisualProperty<Double>(0.0);
	public static final VisualProperty<Double> NODE_Y_LOCATION = new VisualProperty<Double>(0.0);
	public static final VisualProperty<Paint> NODE_FILL_COLOR = new VisualProperty<Paint>(new Color(137, 208, 245));
	public static final VisualProperty<Paint> NODE_LABEL_COLOR = new VisualProperty<Paint>(Color.BLACK);

	private BasicVisualLexicon() {
	}
}
