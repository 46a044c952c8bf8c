/*
 * Copies the settings dialog's five text fields into a Properties object under the names in KEYS
 * and writes it to the file approved in the chooser. FC_load_Listener reads the same keys back
 * through the same fields method. Index order is the only link between a key and its field.
 */
package gui;

import instance.Instance_hold;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * On the chooser's approve, saves the settings dialog's five fields to the chosen file as
 * Properties.
 */
public class FC_sav_Listener implements ActionListener {

    /**
     * Entry i names the field at index i of fields(). A key added here without a matching field
     * makes the loops in both listeners index past the field array.
     */
    static final String[] KEYS = {"uname", "keyfile", "tmp", "server", "port"};

    private JFileChooser jfc;

    /**
     * The dialog's fields in the order of KEYS.
     */
    static JTextField[] fields(SettingsDiag setdiag)
    {
        return new JTextField[] {setdiag.getjTextField_uname(), setdiag.getjTextField_RSA(),
            setdiag.getjTextField_tmp(), setdiag.getjTextField_server(), setdiag.getjTextField_port()};
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        if (evt.getActionCommand().equals(JFileChooser.APPROVE_SELECTION))
        {
            Properties settings = new Properties();
            JTextField[] fields = fields(Instance_hold.getSetframe());
            for (int i = 0; i < KEYS.length; i++)
            {
                settings.setProperty(KEYS[i], fields[i].getText());
            }
            try (FileOutputStream out = new FileOutputStream(jfc.getSelectedFile()))
            {
                // store writes the comment text Settings and a date line before the key=value
                // lines, and escapes characters such as backslashes in Windows paths.
                settings.store(out, "Settings");
            }
            catch (IOException ex)
            {
                JOptionPane.showMessageDialog(Instance_hold.getSetframe(), ex.getMessage(), "Export failed", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    public void setJfc(JFileChooser jfc)
    {
        this.jfc = jfc;
    }
}
