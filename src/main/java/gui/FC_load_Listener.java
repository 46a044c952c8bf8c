/*
 * Reads the file approved in the chooser as Properties and sets each settings-dialog field from
 * the key at the same index in FC_sav_Listener.KEYS. KEYS and FC_sav_Listener.fields share one
 * order, so both listeners follow any change to it. setJfc and setSetdiag must both be called
 * before the first event.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * On the chooser's approve, loads a file saved by FC_sav_Listener back into the dialog's fields.
 */
public class FC_load_Listener implements ActionListener {

    private JFileChooser jfc;
    private SettingsDiag setdiag;

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        if (evt.getActionCommand().equals(JFileChooser.APPROVE_SELECTION))
        {
            Properties settings = new Properties();
            try (FileInputStream in = new FileInputStream(jfc.getSelectedFile()))
            {
                settings.load(in);
            }
            catch (IOException ex)
            {
                JOptionPane.showMessageDialog(setdiag, ex.getMessage(), "Import failed", JOptionPane.ERROR_MESSAGE);
                // If loading fails, no field is changed.
                return;
            }
            JTextField[] fields = FC_sav_Listener.fields(setdiag);
            for (int i = 0; i < FC_sav_Listener.KEYS.length; i++)
            {
                // A key missing from the file empties its field; for example, a file holding only
                // uname=x sets the user field to x and clears the other four.
                fields[i].setText(settings.getProperty(FC_sav_Listener.KEYS[i], ""));
            }
        }
    }

    public void setJfc(JFileChooser jfc)
    {
        this.jfc = jfc;
    }

    public void setSetdiag(SettingsDiag setdiag)
    {
        this.setdiag = setdiag;
    }
}
