/*
 * Handles F11 and Escape for the player window, the fullscreen frame and its strip, choosing the
 * direction from the connect listener's fullscreen flag. Going fullscreen reuses the player
 * window's fullscreen button. Coming back is done by hand: the code reads volume, play state and
 * time from the fullscreen player, stops it, swaps the windows, restarts the same local file in
 * the player window and restores those values once it plays.
 */
package gui;

import instance.Instance_data;
import instance.Instance_hold;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import soSSH.VPlay;

import uk.co.caprica.vlcj.player.embedded.EmbeddedMediaPlayer;

/**
 * F11 on the player window goes fullscreen through its fullscreen button. Escape or F11 in
 * fullscreen goes back: the player window plays on from the same time at the same volume, playing
 * or paused as fullscreen was.
 */
public class FS_KeyListener extends KeyAdapter {

    @Override
    public void keyPressed(KeyEvent evt)
    {
        // leaveFullscreen clears this flag as its last step.
        boolean fullscreen = Instance_hold.getMframe().getClistener().isFullscreen();
        if (!fullscreen && evt.getKeyCode() == KeyEvent.VK_F11)
        {
            Instance_hold.getPlayframe().getjButton_fullscreen().doClick();
        }
        else if (fullscreen && (evt.getKeyCode() == KeyEvent.VK_ESCAPE || evt.getKeyCode() == KeyEvent.VK_F11))
        {
            leaveFullscreen();
        }
    }

    private void leaveFullscreen()
    {
        PlayFrame pf = Instance_hold.getPlayframe();
        EmbeddedMediaPlayer fs_player = Instance_hold.getFsf().getEmpc().getMediaPlayer();
        EmbeddedMediaPlayer player = pf.getEmpc().getMediaPlayer();
        File file = new File(Instance_data.getPlaypath());

        int vol = fs_player.getVolume();
        boolean playing = fs_player.isPlaying();
        // The shared media time is set to the point where the player window resumes.
        Instance_data.setMedia_time(fs_player.getTime());
        fs_player.stop();
        Instance_hold.getFsf().setVisible(false);
        pf.setVisible(true);

        player.playMedia(Instance_data.getPlaypath());
        player.setTime(Instance_data.getMedia_time());
        // Waits in 10 ms steps until the player reports playing. This runs on the event thread, so
        // the windows stay frozen meanwhile. The loop also ends if the local file is gone or
        // VPlay.ended reports an end.
        while (!player.isPlaying() && file.exists() && !VPlay.ended(player))
        {
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException ex)
            {
                Logger.getLogger(FS_KeyListener.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        VPlay.setVolume(player, vol);
        if (playing)
        {
            pf.getjLabel_play().setIcon(Instance_hold.getIm_hold().getMcb_grey_pause_small());
        }
        else
        {
            // Media must be started before it can be paused, so a paused fullscreen player is
            // matched by starting here and then pausing.
            player.pause();
            pf.getjLabel_play().setIcon(Instance_hold.getIm_hold().getMcb_grey_play_small());
        }
        // Keeps the player window's play/pause flag in step with the icon just set.
        pf.setStop(!playing);
        Instance_hold.getMframe().getClistener().setFullscreen(false);
    }
}
