package soSSH;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;
import com.jcraft.jsch.SftpProgressMonitor;

import gui.MainFrame;

import instance.Instance_data;
import instance.Instance_hold;

import java.awt.EventQueue;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import uk.co.caprica.vlcj.binding.internal.libvlc_state_t;
import uk.co.caprica.vlcj.player.embedded.EmbeddedMediaPlayer;

/**
 * Copies one remote file over SFTP into the temp folder and plays it while the copy runs. The
 * thread stays alive while it copies and afterwards until no player plays or pauses any more;
 * an interrupt ends the copy and the thread.
 */
public class VPlay extends Thread {

    // Playback starts once this much of the file (or all of a smaller file) has arrived.
    private static final long FIRST_PART = 1 << 20;

    private final String name;
    private long size,
            arrived;
    private boolean started;

    public VPlay(String name)
    {
        this.name = name;
        setDaemon(true);
    }

    /**
     * The player in use: the fullscreen frame's while fullscreen, else the player window's.
     */
    static EmbeddedMediaPlayer player()
    {
        if (Instance_hold.getMframe().getClistener().isFullscreen())
        {
            return Instance_hold.getFsf().getEmpc().getMediaPlayer();
        }
        return Instance_hold.getPlayframe().getEmpc().getMediaPlayer();
    }

    /**
     * Sets a player's volume once its audio output has started, within a second: a player that
     * was stopped has none until a while after it plays again, and takes no volume before.
     */
    public static void setVolume(EmbeddedMediaPlayer player, int volume)
    {
        // Waits at most 100 × 10 ms = 1 s. A negative volume means the audio output has not
        // started yet.
        for (int i = 0; i < 100 && player.getVolume() < 0; i++)
        {
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException ex)
            {
                // When interrupted, it returns without setting the volume.
                return;
            }
        }
        player.setVolume(volume);
    }

    @Override
    public void run()
    {
        final MainFrame mframe = Instance_hold.getMframe();
        // Reset so that, until this copy completes, seeks are held behind its arrived part.
        Instance_data.setSkip(false);
        mframe.getjProgressBar_SCP().setValue(0);
        final String path = new File(Instance_data.getTmpPath(), name).getPath();
        Instance_data.setPlaypath(path);

        ChannelSftp sftp = null;
        try
        {
            sftp = (ChannelSftp) mframe.getClistener().getSession().openChannel("sftp");
            sftp.connect();
            sftp.get(name, path, new SftpProgressMonitor() {
                @Override
                public void init(int op, String src, String dest, long max) {
                    size = max;
                }

                @Override
                public boolean count(long count) {
                    if (isInterrupted())
                    {
                        // Returning false makes JSch abort the transfer, so an interrupt from
                        // MControls ends the copy at the next chunk.
                        return false;
                    }
                    arrived += count;
                    // Math.max keeps a size of 0 from dividing by zero. 524288 of 2097152 bytes
                    // gives 25.
                    mframe.getjProgressBar_SCP().setValue((int) (arrived * 100 / Math.max(size, 1)));
                    // FIRST_PART is 1 << 20 = 1,048,576 bytes. A 512 KB file starts when all of it
                    // has arrived, and larger files start at 1 MB. started keeps this to one call.
                    if (!started && arrived >= Math.min(size, FIRST_PART))
                    {
                        startPlayback(path);
                    }
                    return true;
                }

                @Override
                public void end() {
                }
            }, ChannelSftp.OVERWRITE);
        }
        catch (JSchException | SftpException ex)
        {
            Logger.getLogger(VPlay.class.getName()).log(Level.SEVERE, null, ex);
        }
        finally
        {
            if (sftp != null)
            {
                sftp.disconnect();
            }
        }
        // An interrupted copy, or one that failed part way (a logged exception), ends here with
        // skip left false. While skip is false, seeking stays behind the arrived part.
        if (isInterrupted() || arrived < size)
        {
            return;
        }
        // Marks the copy as complete, so seeks may go anywhere in the file.
        Instance_data.setSkip(true);
        // Reached only when count never met the threshold, as for an empty file.
        if (!started)
        {
            startPlayback(path);
        }

        // Two checks in a row without an active player end the thread, so that the moment in
        // which playback moves between the two players does not.
        int idle = 0;
        while (idle < 2)
        {
            try
            {
                // Checks every 250 ms, so the thread ends about 500 ms after both players go idle.
                // VPlay_mon reads that as the copy's thread being over.
                Thread.sleep(250);
            }
            catch (InterruptedException ex)
            {
                // An interrupt ends the thread at once, as when another entry starts.
                return;
            }
            if (active(Instance_hold.getPlayframe().getEmpc().getMediaPlayer()) || active(Instance_hold.getFsf().getEmpc().getMediaPlayer()))
            {
                idle = 0;
            }
            else
            {
                idle++;
            }
        }
    }

    /**
     * True once a player has ended or failed, as it does for a file it cannot open.
     */
    public static boolean ended(EmbeddedMediaPlayer player)
    {
        libvlc_state_t state = player.getMediaPlayerState();
        return state == libvlc_state_t.libvlc_Ended || state == libvlc_state_t.libvlc_Error;
    }

    private static boolean active(EmbeddedMediaPlayer player)
    {
        libvlc_state_t state = player.getMediaPlayerState();
        return state == libvlc_state_t.libvlc_Opening || state == libvlc_state_t.libvlc_Buffering
                || state == libvlc_state_t.libvlc_Playing || state == libvlc_state_t.libvlc_Paused;
    }

    /**
     * Shows the file's name and the player window (unless fullscreen or locked into the main
     * frame) and plays the part that has arrived in the player in use.
     */
    private void startPlayback(String path)
    {
        // Set before anything is queued, so the next count call cannot start playback a second
        // time.
        started = true;
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                Instance_hold.getPlayframe().getjLabel_show_flnm().setText(name);
                if (!Instance_hold.getMframe().getClistener().isFullscreen() && !Instance_hold.getMframe().getjToggleButton_lock().isSelected())
                {
                    Instance_hold.getPlayframe().setVisible(true);
                }
            }
        });
        // The player is picked now, so a switch to or from fullscreen after this does not move
        // this call.
        player().playMedia(path);
    }
}
