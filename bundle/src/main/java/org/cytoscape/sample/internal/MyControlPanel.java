/*
 * Side panel shown in the WEST slot under the "ZDOG" tab, holding only a spacer and a large bold
 * version label.
 */
package org.cytoscape.sample.internal;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.application.swing.CytoPanelName;

public class MyControlPanel extends JPanel implements CytoPanelComponent {

	private static final long serialVersionUID = 8292806967891823933L;
	
	public MyControlPanel() {
		// PAGE_AXIS stacks children top to bottom, so the 20×20 rigid area pushes the label down.
		this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		this.add(Box.createRigidArea(new Dimension(20, 20)));
		JLabel lbXYZ = new JLabel("ZDOG v1.0");
		// Keeps the label's current font family and changes only the style and size.
		Font myfont = new Font(lbXYZ.getFont().getFontName(), Font.BOLD , 24);
		lbXYZ.setFont(myfont);
		this.add(lbXYZ);

		this.setVisible(true);
	}


	@Override
	public Component getComponent() {
		return this;
	}

	@Override
	public CytoPanelName getCytoPanelName() {
		return CytoPanelName.WEST;
	}

	@Override
	public String getTitle() {
		return "ZDOG";
	}

	@Override
	public Icon getIcon() {
		// Returning null means the tab shows its title without an icon.
		return null;
	}
}
