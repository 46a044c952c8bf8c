package gui;

import instance.Instance_hold;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

/**
 * On the chooser's approve, puts the chosen path into the settings dialog's keyfile field; cancel
 * changes nothing.
 */
public class FC_RSA_Listener implements ActionListener {

    private JFileChooser jfc;

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // The chooser also sends CANCEL_SELECTION here, so only approve may write the field.
        if (evt.getActionCommand().equals(JFileChooser.APPROVE_SELECTION))
        {
            getField().setText(jfc.getSelectedFile().getPath());
        }
    }

    /**
     * Subclasses override this to fill another field with the same approve logic.
     */
    protected JTextField getField()
    {
        return Instance_hold.getSetframe().getjTextField_RSA();
    }

    public void setJfc(JFileChooser jfc)
    {
        this.jfc = jfc;
    }
}
