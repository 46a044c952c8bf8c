/*
 * Tests for the settings dialog that drive it through its buttons and file choosers, then check
 * the stored values and the main window's fields. One dialog instance is fetched once and shared
 * by every test, so field text and visibility left by one test carry into the next. The choose
 * helper opens a chooser, approves a file in it and waits for it to close. Field values are read
 * inside edt and copied out through arrays.
 */
package soSSH;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static soSSH.Prog.*;

import gui.SettingsDiag;

import instance.Instance_data;
import instance.Instance_hold;

import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class SettingsDiagTest {

    /**
     * Set in startProgram, not in an initializer, because a static initializer would run at class
     * load, before start() has run.
     */
    static SettingsDiag d;

    @BeforeAll
    static void startProgram() throws Exception
    {
        start();
        d = Instance_hold.getSetframe();
    }

    /** Approves file in the chooser that the button opens, a dialog with this title. */
    static void choose(AbstractButton b, String title, File file) throws Exception
    {
        // The click is queued with later rather than edt, because a modal chooser opened by
        // doClick would hold that call until the chooser closes.
        later(() -> b.doClick());
        JDialog chooser = dialog(title);
        // The always-true predicate accepts the first JFileChooser found in the dialog.
        JFileChooser fc = find(chooser.getContentPane(), JFileChooser.class, c -> true);
        later(() -> {
            fc.setSelectedFile(file);
            fc.approveSelection();
        });
        // Waiting for the chooser to close makes sure the approval has been handled before the
        // caller reads any fields.
        waitFor(() -> !chooser.isShowing(), "chooser closed");
    }

    @Test
    void okWithBlankKeyfileAndPortStoresDefaultsAndEnablesConnect() throws Exception
    {
        edt(() -> Instance_hold.getMframe().getjButton_settings().doClick());
        assertTrue(d.isVisible());
        // Blank keyfile and port are expected to become "EMPTY" and "22", while user and server
        // are copied unchanged.
        settings("alice", "", "media.example", "");
        assertEquals("alice", Instance_data.getUname());
        assertEquals("EMPTY", Instance_data.getRsakeyPath());
        assertEquals(TMP.getPath(), Instance_data.getTmpPath());
        assertEquals("media.example", Instance_hold.getMframe().getjTextField_Server().getText());
        assertEquals("22", Instance_hold.getMframe().getjTextField_Port().getText());
        assertTrue(Instance_hold.getMframe().getjButton_connect().isEnabled());
        assertTrue(Instance_hold.getMframe().getjTextField_Port().isEnabled());
        assertFalse(d.isVisible());
    }

    @Test
    void cancelClosesTheDialog() throws Exception
    {
        edt(() -> Instance_hold.getMframe().getjButton_settings().doClick());
        // The Cancel button is located by its label text.
        edt(() -> button(d.getContentPane(), "Cancel").doClick());
        assertFalse(d.isDisplayable());
    }

    @Test
    void browseButtonsFillKeyfileAndTempFolder() throws Exception
    {
        File key = new File(DIR, "id_test");
        AbstractButton keyfile = button(d.getContentPane(), "browse");
        // Both buttons are labelled "browse", so the second is found by excluding the one already
        // picked.
        AbstractButton tmp = find(d.getContentPane(), AbstractButton.class, b -> "browse".equals(b.getText()) && b != keyfile);
        choose(keyfile, "Open", key);
        choose(tmp, "Open", DIR);
        // A lambda cannot assign to a local variable, so values read on the event thread are
        // stored in array slots.
        String[] got = new String[2];
        edt(() -> {
            got[0] = d.getjTextField_RSA().getText();
            got[1] = d.getjTextField_tmp().getText();
        });
        assertEquals(key.getPath(), got[0]);
        assertEquals(DIR.getPath(), got[1]);
    }

    @Test
    void exportThenImportRestoresTheFields() throws Exception
    {
        DIR.mkdirs();
        File file = new File(DIR, "settings.properties");
        edt(() -> {
            d.getjTextField_uname().setText("bob");
            d.getjTextField_RSA().setText("/keys/id");
            d.getjTextField_tmp().setText("/tmp/m");
            d.getjTextField_server().setText("host");
            d.getjTextField_port().setText("2200");
        });
        choose(button(d.getContentPane(), "Export"), "Save", file);
        // Changing two fields after export means the assertion passes only if import overwrote
        // them.
        edt(() -> {
            d.getjTextField_uname().setText("x");
            d.getjTextField_port().setText("");
        });
        choose(d.getjButton_import(), "Open", file);
        String[] got = new String[5];
        edt(() -> {
            got[0] = d.getjTextField_uname().getText();
            got[1] = d.getjTextField_RSA().getText();
            got[2] = d.getjTextField_tmp().getText();
            got[3] = d.getjTextField_server().getText();
            got[4] = d.getjTextField_port().getText();
        });
        // Joining the fields lets one assertion check all five in order, for example "bob /keys/id
        // /tmp/m host 2200".
        assertEquals("bob /keys/id /tmp/m host 2200", String.join(" ", got));
    }

    @Test
    void importOfAnUnreadableFileShowsAnErrorAndKeepsTheFields() throws Exception
    {
        edt(() -> d.getjTextField_uname().setText("kept"));
        // The test never creates this file, so the import is expected to fail and show an "Import
        // failed" dialog, which is disposed so the test can go on.
        choose(d.getjButton_import(), "Open", new File(DIR, "missing.properties"));
        dialog("Import failed").dispose();
        String[] got = new String[1];
        edt(() -> got[0] = d.getjTextField_uname().getText());
        assertEquals("kept", got[0]);
    }
}
