package gui;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import instance.Instance_data;
import instance.Instance_hold;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

/**
 * The connect button's listener. Opens the SSH session to the main frame's server and port with
 * the settings' user and keyfile (or a password it asks for), and lists the files of the
 * session's start folder in the main frame's media list. It keeps the session for the copies, and
 * the fullscreen flag that tells which player is in use.
 */
public class Connect_Listener implements ActionListener {

    private Session session;
    private boolean fullscreen;

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        MainFrame mframe = Instance_hold.getMframe();
        Session s = null;
        try
        {
            JSch jsch = new JSch();
            // "EMPTY" means no keyfile was given. The identity is added only for a real path, and
            // the password dialog below is used only for "EMPTY".
            if (!Instance_data.getRsakeyPath().equals("EMPTY"))
            {
                jsch.addIdentity(Instance_data.getRsakeyPath());
            }
            s = jsch.getSession(Instance_data.getUname(), mframe.getjTextField_Server().getText(),
                    Integer.parseInt(mframe.getjTextField_Port().getText()));
            s.setConfig("StrictHostKeyChecking", "no");
            if (Instance_data.getRsakeyPath().equals("EMPTY"))
            {
                JPasswordField pw = new JPasswordField();
                if (JOptionPane.showConfirmDialog(mframe, pw, "Password", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
                {
                    // Cancel leaves the kept session and the media list as they were. The new
                    // session was never connected.
                    return;
                }
                s.setPassword(new String(pw.getPassword()));
            }
            // Waits at most 10000 ms (10 s) for the connect.
            s.connect(10000);

            ChannelSftp sftp = (ChannelSftp) s.openChannel("sftp");
            sftp.connect();
            List<String> names = new ArrayList<String>();
            for (ChannelSftp.LsEntry entry : sftp.ls("."))
            {
                // Only plain files whose names do not start with a dot are listed. Folders and
                // hidden files stay out.
                if (!entry.getAttrs().isDir() && !entry.getFilename().startsWith("."))
                {
                    names.add(entry.getFilename());
                }
            }
            sftp.disconnect();
            Collections.sort(names);

            // The old session is closed only after the new one has listed its files, so a failed
            // connect keeps the old one usable.
            if (session != null)
            {
                session.disconnect();
            }
            session = s;
            mframe.getjList_media().setListData(names.toArray(new String[0]));
        }
        catch (JSchException | SftpException | NumberFormatException ex)
        {
            // Only the new session is closed here. NumberFormatException covers a port field that
            // is not a number.
            if (s != null)
            {
                s.disconnect();
            }
            JOptionPane.showMessageDialog(mframe, ex.getMessage(), "Connect failed", JOptionPane.ERROR_MESSAGE);
        }
    }

    public Session getSession()
    {
        return session;
    }

    public boolean isFullscreen()
    {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen)
    {
        this.fullscreen = fullscreen;
    }
}
