package gui;

import instance.Instance_data;
import instance.Instance_hold;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

/**
 * The form components are private fields; other code reaches them through the getters and setters
 * near the end, and the load listener is handed the whole dialog through setSetdiag.
 */
public class SettingsDiag extends javax.swing.JDialog {

    /**
     * Builds the form first, so that the fields exist before the title, icon, border and default
     * button are applied to them; the dialog stays hidden until a caller shows it.
     */
    public SettingsDiag() {
        initComponents();
        this.setTitle("Settings");
        this.setVisible(false);
        // The logo must be on the classpath at /gui/design/logo_small.jpg; the leading slash makes
        // getResource resolve it from the classpath root rather than from the gui package.
        this.setIconImage(new javax.swing.ImageIcon(getClass().getResource("/gui/design/logo_small.jpg")).getImage());
        // Puts the dialog's top-left corner a third of the way across and a fifth of the way down
        // the main frame: a frame at (100, 50) sized 900 by 600 gives (100 + 300, 50 + 120) =
        // (400, 170). Each term is cast to int on its own, so fractions are dropped before the
        // sums are taken.
        this.setLocation((int)Instance_hold.getMframe().getLocation().getX()+ (int)(Instance_hold.getMframe().getSize().getWidth()/3),(int)Instance_hold.getMframe().getLocation().getY()+(int)(Instance_hold.getMframe().getSize().getHeight()/5));

        //TitledBorders
                // Sets the "Optional" heading on the keyfile panel. It is done here, after
                // initComponents, because the form code does not set a border.
                jPanel_optional.setBorder(BorderFactory.createTitledBorder("Optional"));
        // set default button
        getRootPane().setDefaultButton(jButton_ok);
        
             
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any is configured, because the layout groups further
        // down refer to all of them.
        jPanel_Settings = new javax.swing.JPanel();
        jButton_export = new javax.swing.JButton();
        jLabel_uname = new javax.swing.JLabel();
        jTextField_uname = new javax.swing.JTextField();
        jLabel_tmp = new javax.swing.JLabel();
        jTextField_tmp = new javax.swing.JTextField();
        jButton_browse_tmp = new javax.swing.JButton();
        jLabel_server = new javax.swing.JLabel();
        jTextField_server = new javax.swing.JTextField();
        jLabel_port = new javax.swing.JLabel();
        jTextField_port = new javax.swing.JTextField();
        jButton_cancel = new javax.swing.JButton();
        jPanel_optional = new javax.swing.JPanel();
        jLabel_RSA = new javax.swing.JLabel();
        jTextField_RSA = new javax.swing.JTextField();
        jButton_browse_keyfile = new javax.swing.JButton();
        jLabel_keyfile_desc = new javax.swing.JLabel();
        jButton_ok = new javax.swing.JButton();
        jButton_import = new javax.swing.JButton();

        // Closing the window from its title bar disposes the dialog, the same as Cancel, and
        // writes nothing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Alt+E is bound in the export button's WHEN_IN_FOCUSED_WINDOW input map, so the shortcut
        // fires while any component in this dialog's window has focus, not only while the button
        // does.
        KeyStroke keyExport = KeyStroke.getKeyStroke(KeyEvent.VK_E,ActionEvent.ALT_MASK);
        // The keyboard path builds its own chooser and listener, and it parents the save dialog on
        // whatever Instance_hold.getSetframe returns rather than on this. The two are the same
        // only when the registered settings dialog is this instance.
        Action performExport = new AbstractAction(
                    "Export") {
                @Override
                public void actionPerformed(ActionEvent e) {

                    // A new chooser on each call means no folder or selection is remembered from
                    // one export to the next.
                    JFileChooser fc = new JFileChooser();
                    fc.setVisible(true);
                    // The listener is given the chooser it is registered on; the chooser fires its
                    // action event when the user approves or cancels.
                    FC_sav_Listener listener = new FC_sav_Listener();
                    listener.setJfc(fc);
                    fc.addActionListener(listener);
                    // showSaveDialog is modal and blocks until the chooser closes.
                    fc.showSaveDialog(Instance_hold.getSetframe());

                }
            };
            // The string performExport links the ActionMap entry to the InputMap entry below;
            // renaming only one of them leaves Alt+E bound to nothing.
            jButton_export.getActionMap().put("performExport", performExport);
            jButton_export.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyExport, "performExport");
        jButton_export.setMnemonic('E');
        jButton_export.setText("Export");
        jButton_export.setName("sssec");
        // A mouse click on the button goes through this listener to jButton_exportActionPerformed,
        // which repeats the chooser setup with this dialog as parent.
        jButton_export.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_exportActionPerformed(evt);
            }
        });

        jLabel_uname.setText("Username:");

        jLabel_tmp.setText("Path of Temp-Folder:");

        jButton_browse_tmp.setText("browse");
        jButton_browse_tmp.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_browse_tmpActionPerformed(evt);
            }
        });

        jLabel_server.setText("Server:");

        jLabel_port.setText("Port:");

        jButton_cancel.setText("Cancel");
        jButton_cancel.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_cancelActionPerformed(evt);
            }
        });

        jLabel_RSA.setText("Keyfile:");

        jButton_browse_keyfile.setText("browse");
        jButton_browse_keyfile.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_browse_keyfileActionPerformed(evt);
            }
        });

        jLabel_keyfile_desc.setText("(private key for OpenSSH RSA)");

        // The keyfile panel has two rows: the keyfile label with a fixed 326-pixel field, and the
        // description with its browse button. The gaps that can grow without limit push the field
        // and the button to the right edge, so both rows end on the same right margin.
        GroupLayout jPanel_optionalLayout = new GroupLayout(jPanel_optional);
        jPanel_optional.setLayout(jPanel_optionalLayout);
        jPanel_optionalLayout.setHorizontalGroup(
            jPanel_optionalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_optionalLayout.createSequentialGroup()
                .addComponent(jLabel_keyfile_desc)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton_browse_keyfile))
            .addGroup(jPanel_optionalLayout.createSequentialGroup()
                .addComponent(jLabel_RSA)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jTextField_RSA, GroupLayout.PREFERRED_SIZE, 326, GroupLayout.PREFERRED_SIZE))
        );
        // The label and field share a baseline and sit above the row of description and browse
        // button; the TRAILING group keeps both rows at the bottom of the panel if the panel is
        // given more height.
        jPanel_optionalLayout.setVerticalGroup(
            jPanel_optionalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_optionalLayout.createSequentialGroup()
                .addGroup(jPanel_optionalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextField_RSA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel_RSA))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel_optionalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton_browse_keyfile)
                    .addComponent(jLabel_keyfile_desc)))
        );

        // OK is also the root pane's default button, so Enter pressed in a text field reaches this
        // listener too.
        jButton_ok.setText("OK");
        jButton_ok.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_okActionPerformed(evt);
            }
        });

        KeyStroke keyImport = KeyStroke.getKeyStroke(KeyEvent.VK_I,ActionEvent.ALT_MASK);
        Action performImport = new AbstractAction(
                    "Import") {
                @Override
                public void actionPerformed(ActionEvent e) {

                    JFileChooser fc = new JFileChooser();
                    fc.setVisible(true);
                    FC_load_Listener listener = new FC_load_Listener();
                    listener.setJfc(fc);
                    // Unlike export, the load listener also receives a dialog through setSetdiag;
                    // on this path it is the one registered in Instance_hold, not necessarily this
                    // instance.
                    listener.setSetdiag(Instance_hold.getSetframe());
                    fc.addActionListener(listener);
                    fc.showOpenDialog(Instance_hold.getSetframe());

                }
            };
            jButton_import.getActionMap().put("performImport", performImport);
            jButton_import.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyImport, "performImport");
        jButton_import.setMnemonic('I');
        jButton_import.setText("Import");
        jButton_import.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_importActionPerformed(evt);
            }
        });

        // The main column stacks the keyfile panel, the temp-folder row with its 264-pixel field,
        // the right-aligned browse button, and a bottom block. The left side of that block holds
        // the server row and OK/Cancel; the right side holds port, Import and Export.
        GroupLayout jPanel_SettingsLayout = new GroupLayout(jPanel_Settings);
        jPanel_Settings.setLayout(jPanel_SettingsLayout);
        // The right-hand column is a parallel group that cannot resize, so Export and Import
        // stretch only to the width of the port label plus its 44-pixel field, and all three end
        // up the same width. The username row is a second, separate horizontal group that spans
        // the full width with a 340-pixel field.
        jPanel_SettingsLayout.setHorizontalGroup(
            jPanel_SettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_SettingsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel_SettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel_optional, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel_SettingsLayout.createSequentialGroup()
                        .addComponent(jLabel_tmp)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jTextField_tmp, GroupLayout.PREFERRED_SIZE, 264, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel_SettingsLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton_browse_tmp))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel_SettingsLayout.createSequentialGroup()
                        .addGroup(jPanel_SettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_SettingsLayout.createSequentialGroup()
                                .addComponent(jLabel_server)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jTextField_server, GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE))
                            .addGroup(jPanel_SettingsLayout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addComponent(jButton_ok, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton_cancel)
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addGap(18, 18, 18)
                        .addGroup(jPanel_SettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jButton_export, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButton_import, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jPanel_SettingsLayout.createSequentialGroup()
                                .addComponent(jLabel_port)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jTextField_port, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
            .addGroup(jPanel_SettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel_SettingsLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel_uname)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
                    .addComponent(jTextField_uname, GroupLayout.PREFERRED_SIZE, 340, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap()))
        );
        // The main sequence starts 77 pixels down, which leaves an empty band for the username
        // row. That row is laid out in its own parallel group from the top container gap and keeps
        // at least 350 pixels below it, so it overlaps the main sequence rather than following it.
        // Moving it means changing the 77 and 350 gaps together. Import sits 34 pixels below the
        // server row, and Export, OK and Cancel share the last baseline.
        jPanel_SettingsLayout.setVerticalGroup(
            jPanel_SettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_SettingsLayout.createSequentialGroup()
                .addGap(77, 77, 77)
                .addComponent(jPanel_optional, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(jPanel_SettingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextField_tmp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel_tmp))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton_browse_tmp)
                .addGap(18, 18, 18)
                .addGroup(jPanel_SettingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel_server)
                    .addComponent(jTextField_server, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel_port)
                    .addComponent(jTextField_port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(34, 34, 34)
                .addComponent(jButton_import)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel_SettingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton_export)
                    .addComponent(jButton_ok)
                    .addComponent(jButton_cancel))
                .addContainerGap(59, Short.MAX_VALUE))
            .addGroup(jPanel_SettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel_SettingsLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel_SettingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel_uname)
                        .addComponent(jTextField_uname, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(350, Short.MAX_VALUE)))
        );

        // The content pane holds only the settings panel, kept at its preferred width and
        // stretched vertically to fill the dialog.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel_Settings, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel_Settings, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the window to the preferred size worked out by the groups above; the
        // constructor's setLocation then only moves the window and keeps that size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens a chooser in its default files-only mode to pick the private key. A null parent
     * centres the chooser on the screen rather than over this dialog, and the call blocks until
     * the user closes it.
     */
    private void jButton_browse_keyfileActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_browse_keyfileActionPerformed
         JFileChooser fc = new JFileChooser();
         fc.setVisible(true);
         FC_RSA_Listener listener = new FC_RSA_Listener();
         listener.setJfc(fc);
         fc.addActionListener(listener);
         fc.showOpenDialog(null);
        
    }//GEN-LAST:event_jButton_browse_keyfileActionPerformed

    /**
     * Picks the temp folder. DIRECTORIES_ONLY makes the chooser list and return only folders, so
     * plain files are not offered.
     */
    private void jButton_browse_tmpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_browse_tmpActionPerformed
        JFileChooser fc = new JFileChooser();
        fc.setVisible(true);
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        
        FC_tmp_Listener listener = new FC_tmp_Listener();
        listener.setJfc(fc);
        fc.addActionListener(listener);
        fc.showOpenDialog(null);
    }//GEN-LAST:event_jButton_browse_tmpActionPerformed

    /**
     * The mouse-click counterpart of the Alt+E action: the same chooser and listener setup, but
     * the save dialog is parented on this dialog.
     */
    private void jButton_exportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_exportActionPerformed
        JFileChooser fc = new JFileChooser();
        fc.setVisible(true);
        FC_sav_Listener listener = new FC_sav_Listener();
        listener.setJfc(fc);
        fc.addActionListener(listener);
        fc.showSaveDialog(this);
        
    }//GEN-LAST:event_jButton_exportActionPerformed

    /**
     * Writes nothing, so Instance_data and the main frame keep whatever the last OK stored.
     */
    private void jButton_cancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_cancelActionPerformed
        dispose();
    }//GEN-LAST:event_jButton_cancelActionPerformed

    /**
     * Copies the form into shared state. Username, keyfile path and temp path go into
     * Instance_data, while server and port go straight into the main frame's text fields. No value
     * is trimmed or checked.
     */
    private void jButton_okActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_okActionPerformed
        Instance_data.setUname(jTextField_uname.getText());
        // A blank keyfile field is stored as the marker text EMPTY, so readers of Instance_data
        // test for that marker. A field holding only spaces does not equal the empty string and is
        // stored exactly as typed.
        if(jTextField_RSA.getText().equals(""))
            Instance_data.setRsakeyPath("EMPTY");
        else
            Instance_data.setRsakeyPath(jTextField_RSA.getText());
        Instance_data.setTmpPath(jTextField_tmp.getText());
        Instance_hold.getMframe().getjTextField_Server().setText(jTextField_server.getText());
        // A blank port becomes 22, the standard SSH port; any other text, such as 2222 or abc, is
        // copied unchanged.
        if(jTextField_port.getText().equals(""))
            Instance_hold.getMframe().getjTextField_Port().setText("22");
        else
            Instance_hold.getMframe().getjTextField_Port().setText(jTextField_port.getText());
        // Hides instead of disposing, so the entered values are still in the fields if the same
        // dialog is shown again.
        this.setVisible(false);
        // Enables the main frame's connect button together with its server and port fields; Cancel
        // leaves all three as they were.
        Instance_hold.getMframe().getjButton_connect().setEnabled(true);
        Instance_hold.getMframe().getjTextField_Server().setEnabled(true);
        Instance_hold.getMframe().getjTextField_Port().setEnabled(true);
        // With a null parent the confirmation is centred on the screen and blocks until the user
        // dismisses it.
        JOptionPane.showMessageDialog(null, "Settings loaded");
    }//GEN-LAST:event_jButton_okActionPerformed

    /**
     * The mouse-click counterpart of Alt+I; this dialog serves both as the load listener's
     * setSetdiag target and as the chooser's parent.
     */
    private void jButton_importActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_importActionPerformed
        JFileChooser fc = new JFileChooser();
        fc.setVisible(true);
        FC_load_Listener listener = new FC_load_Listener();
        listener.setJfc(fc);
        listener.setSetdiag(this);
        fc.addActionListener(listener);
        fc.showOpenDialog(this);
    }//GEN-LAST:event_jButton_importActionPerformed

    /**
     * @return the jTextField_RSA
     */
    public javax.swing.JTextField getjTextField_RSA() {
        return jTextField_RSA;
    }

    /**
     * @param jTextField_RSA the jTextField_RSA to set
     */
    public void setjTextField_RSA(javax.swing.JTextField jTextField_RSA) {
        // Setters like this one only swap the field reference. The original component stays in the
        // layout and on screen, while OK and the getter read from the new one.
        this.jTextField_RSA = jTextField_RSA;
    }

    /**
     * @return the jTextField_tmp
     */
    public javax.swing.JTextField getjTextField_tmp() {
        return jTextField_tmp;
    }

    /**
     * @param jTextField_tmp the jTextField_tmp to set
     */
    public void setjTextField_tmp(javax.swing.JTextField jTextField_tmp) {
        this.jTextField_tmp = jTextField_tmp;
    }

    /**
     * @return the jTextField_uname
     */
    public javax.swing.JTextField getjTextField_uname() {
        return jTextField_uname;
    }

    /**
     * @param jTextField_uname the jTextField_uname to set
     */
    public void setjTextField_uname(javax.swing.JTextField jTextField_uname) {
        this.jTextField_uname = jTextField_uname;
    }

    /**
     * @return the jTextField_port
     */
    public javax.swing.JTextField getjTextField_port() {
        return jTextField_port;
    }

    /**
     * @param jTextField_port the jTextField_port to set
     */
    public void setjTextField_port(javax.swing.JTextField jTextField_port) {
        this.jTextField_port = jTextField_port;
    }

    /**
     * @return the jTextField_server
     */
    public javax.swing.JTextField getjTextField_server() {
        return jTextField_server;
    }

    /**
     * @param jTextField_server the jTextField_server to set
     */
    public void setjTextField_server(javax.swing.JTextField jTextField_server) {
        this.jTextField_server = jTextField_server;
    }

    /**
     * @return the jButton_import
     */
    public javax.swing.JButton getjButton_import() {
        // Returns the live button, so any change made through it, such as disabling it, appears in
        // this dialog at once.
        return jButton_import;
    }

    /**
     * @return the jButton_ok
     */
    public javax.swing.JButton getjButton_ok() {
        return jButton_ok;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton_browse_keyfile;
    private javax.swing.JButton jButton_browse_tmp;
    private javax.swing.JButton jButton_cancel;
    private javax.swing.JButton jButton_export;
    private javax.swing.JButton jButton_import;
    private javax.swing.JButton jButton_ok;
    private javax.swing.JLabel jLabel_RSA;
    private javax.swing.JLabel jLabel_keyfile_desc;
    private javax.swing.JLabel jLabel_port;
    private javax.swing.JLabel jLabel_server;
    private javax.swing.JLabel jLabel_tmp;
    private javax.swing.JLabel jLabel_uname;
    /**
     * The root panel: every other component sits inside it, either directly or inside
     * jPanel_optional.
     */
    private javax.swing.JPanel jPanel_Settings;
    /**
     * Holds the keyfile row, which is the only setting placed under a titled border.
     */
    private javax.swing.JPanel jPanel_optional;
    private javax.swing.JTextField jTextField_RSA;
    private javax.swing.JTextField jTextField_port;
    private javax.swing.JTextField jTextField_server;
    private javax.swing.JTextField jTextField_tmp;
    private javax.swing.JTextField jTextField_uname;
    // End of variables declaration//GEN-END:variables

}
