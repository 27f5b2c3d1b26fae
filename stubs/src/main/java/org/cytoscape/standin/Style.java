// Stand-in for Cytoscape (stubs/): a visual style with passthrough mappings from node columns to colours, read from vizmap XML.
package org.cytoscape.standin;

import java.awt.Color;
import java.awt.Paint;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.cytoscape.model.CyNode;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.view.model.View;
import org.cytoscape.view.model.VisualProperty;
import org.cytoscape.view.presentation.property.BasicVisualLexicon;
import org.cytoscape.view.vizmap.VisualStyle;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class Style implements VisualStyle {
	private static final Map<String, VisualProperty<Paint>> COLOURS = Map.of("NODE_FILL_COLOR", BasicVisualLexicon.NODE_FILL_COLOR,
			"NODE_LABEL_COLOR", BasicVisualLexicon.NODE_LABEL_COLOR);

	private final String title;
	private final Map<VisualProperty<Paint>, String> defaults = new HashMap<VisualProperty<Paint>, String>();
	private final Map<VisualProperty<Paint>, String> passthrough = new HashMap<VisualProperty<Paint>, String>();

	Style(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public String toString() {
		return title;
	}

	/**
	 * Only node fill and label colours are set, from defaults and passthrough mappings;
	 * Cytoscape's styles apply every visual property and mapping type to nodes, edges and the
	 * network.
	 */
	public void apply(CyNetworkView view) {
		view.getNodeViews().forEach(nodeView -> apply(view, nodeView));
	}

	void apply(CyNetworkView view, View<CyNode> nodeView) {
		for (VisualProperty<Paint> property : COLOURS.values()) {
			String column = passthrough.get(property);
			Object value = column == null ? null : view.getModel().getRow(nodeView.getModel()).get(column, Object.class);
			nodeView.setVisualProperty(property, colour(value instanceof String ? (String) value : defaults.get(property), property.getDefault()));
		}
	}

	private static Paint colour(String hex, Paint otherwise) {
		try {
			return hex == null ? otherwise : Color.decode(hex);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	static Set<VisualStyle> read(InputStream stream) throws Exception {
		Set<VisualStyle> styles = new LinkedHashSet<VisualStyle>();
		NodeList styleElements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getElementsByTagName("visualStyle");
		for (int i = 0; i < styleElements.getLength(); i++) {
			Element styleElement = (Element) styleElements.item(i);
			Style style = new Style(styleElement.getAttribute("name"));
			NodeList properties = styleElement.getElementsByTagName("visualProperty");
			for (int j = 0; j < properties.getLength(); j++) {
				Element property = (Element) properties.item(j);
				VisualProperty<Paint> colour = COLOURS.get(property.getAttribute("name"));
				if (colour == null) {
					continue;
				}
				if (property.hasAttribute("default")) {
					style.defaults.put(colour, property.getAttribute("default"));
				}
				NodeList mappings = property.getElementsByTagName("passthroughMapping");
				if (mappings.getLength() > 0) {
					style.passthrough.put(colour, ((Element) mappings.item(0)).getAttribute("attributeName"));
				}
			}
			styles.add(style);
		}
		return styles;
	}
}
