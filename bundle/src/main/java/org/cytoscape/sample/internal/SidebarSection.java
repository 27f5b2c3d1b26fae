/*
 * Builds one collapsible section as a BorderLayout: a clickable title label in the north and the
 * content in the centre. The owner's mode picks the title font. Its showArrow flag decides whether
 * an arrow prefix marks the open or closed state.
 */
package org.cytoscape.sample.internal;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A section of a SideBar: its title with an icon over its content. A click on the title shows or hides the content.
 */
public class SidebarSection extends JPanel {
	private static final long serialVersionUID = 1L;

	public SidebarSection(SideBar owner, String title, JComponent content, Icon icon) {
		super(new BorderLayout());
		JLabel titleLabel = new JLabel(title, icon, JLabel.LEFT);
		if (owner.mode == SideBar.SideBarMode.TOP_LEVEL) {
			titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 16f));
		}
		titleLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		titleLabel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// The content is toggled first, so the arrow is chosen from the new visibility;
				// revalidate then lays the section out again.
				content.setVisible(!content.isVisible());
				titleLabel.setText((owner.showArrow ? (content.isVisible() ? "\u25BE " : "\u25B8 ") : "") + title);
				revalidate();
			}
		});
		// The content starts visible, so the initial text uses the open-state arrow.
		titleLabel.setText((owner.showArrow ? "\u25BE " : "") + title);
		add(titleLabel, BorderLayout.NORTH);
		add(content, BorderLayout.CENTER);
		// Left alignment keeps sections flush in the owner's vertical BoxLayout.
		setAlignmentX(Component.LEFT_ALIGNMENT);
	}
}
