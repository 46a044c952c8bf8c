package gui;

import instance.Instance_hold;

import javax.swing.JTextField;

/**
 * On the chooser's approve, puts the chosen folder into the settings dialog's temp field.
 */
public class FC_tmp_Listener extends FC_RSA_Listener {

    /**
     * Same approve-only rule as the parent; only the target field differs.
     */
    @Override
    protected JTextField getField()
    {
        return Instance_hold.getSetframe().getjTextField_tmp();
    }
}
