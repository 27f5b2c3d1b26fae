/*
 * Stacks sections top to bottom with a vertical BoxLayout. The mode and showArrow flags are
 * package-visible so SidebarSection can read them when it styles its title.
 */
package org.cytoscape.sample.internal;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A column of sections, each a title over its content.
 */
public class SideBar extends JPanel {
	private static final long serialVersionUID = 1L;

	public enum SideBarMode { TOP_LEVEL }

	final SideBarMode mode;
	final boolean showArrow;

	public SideBar(SideBarMode mode, boolean opaque, int preferredWidth, boolean showArrow) {
		this.mode = mode;
		this.showArrow = showArrow;
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		setOpaque(opaque);
		// The width goes to the minimum size, with zero height.
		setMinimumSize(new Dimension(preferredWidth, 0));
	}

	public void addSection(SidebarSection section) {
		add(section);
	}
}
