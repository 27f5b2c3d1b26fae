/*
 * Adds a node right-click menu item that opens the COSMIC gene analysis page for that node's gene
 * in the system browser. createMenuItem works out the gene label from the node's row, stores it in
 * the shared genename field and registers this object as the item's listener. actionPerformed
 * later reads that field, so the page shown is for the node whose menu was built last.
 */
package org.cytoscape.sample.internal;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.cytoscape.application.swing.CyMenuItem;
import org.cytoscape.application.swing.CyNodeViewContextMenuFactory;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.model.CyRow;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.view.model.View;

/*This class creates the right-click menu for each individual gene on the KEGG pathway*/
public class CosmicNodeViewContextMenuFactory
		implements CyNodeViewContextMenuFactory, ActionListener {

	final List<String> genenames = new ArrayList<String>();
	final List<String> ensemblids = new ArrayList<String>();
	/**
	 * Shared between createMenuItem, which overwrites it on each call, and actionPerformed, which
	 * reads it when the item is clicked.
	 */
	private String genename = "empty";
	

	/**
	 * Set from outside through the setter; in this class it is only printed when a menu is built.
	 */
	public int TCGAnumber = 0;
	public void setTCGAnumber(int number) {
		this.TCGAnumber = number;
	}
	public int COSMICnumber = 0;
	public void setCOSMICnumber(int number) {
		this.COSMICnumber = number;
	}

	@Override
	public CyMenuItem createMenuItem(final CyNetworkView netView, final View<CyNode> nodeView) {
		final CyNetwork network = netView.getModel();
		final CyNode node = nodeView.getModel();
		final CyRow nodeRow = network.getRow(node);
		// a node without a KEGG label goes by its name, as the dominator tree names a non-KEGG node
		final String keggname = nodeRow.get("KEGG_NODE_LABEL_LIST_FIRST", String.class);
		// The KEGG label wins when present; for example a node with no KEGG label and name "B"
		// yields "B".
		final String curgene = keggname != null ? keggname : nodeRow.get(CyNetwork.NAME, String.class);
		genename = curgene.toString();
		
		System.out.println("TCGAnumber is now: " +TCGAnumber);
		System.out.println("COSMICnr   is now: " +COSMICnumber);
		
		JMenuItem menuItem1 = new JMenuItem("ZDOG - View mutations of " + curgene + " in COSMIC");
		
		// Every item gets this same listener, which is why the URL depends on the field rather
		// than on the clicked item.
		menuItem1.addActionListener(this);
		final CyMenuItem cyMenuItem = new CyMenuItem(menuItem1, 0);
		return cyMenuItem;
	}
	
	// Opens the COSMIC analysis page of the gene last chosen in the menu
	public void actionPerformed(final ActionEvent e)  {
		
        // URLEncoder turns spaces into "+" and escapes reserved characters; a label like "TP53"
        // passes through unchanged.
        final String mylink = "https://cancer.sanger.ac.uk/cosmic/gene/analysis?ln="+URLEncoder.encode(genename, StandardCharsets.UTF_8);
        try {
			// getDesktop throws UnsupportedOperationException where desktop integration is not
			// available, and browse throws IOException if no browser can be launched; both are
			// reported in a dialog with no parent window.
			Desktop desktop = Desktop.getDesktop();
			desktop.browse(URI.create(mylink));
		} catch (IOException | UnsupportedOperationException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, "Could not open " + mylink + ": " + e1.getMessage(), "ZDOG", JOptionPane.ERROR_MESSAGE);
		}
	}

	
}
