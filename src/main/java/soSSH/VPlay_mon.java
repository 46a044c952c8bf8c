package soSSH;

import instance.Instance_data;
import instance.Instance_hold;

import uk.co.caprica.vlcj.player.embedded.EmbeddedMediaPlayer;

/**
 * The play monitor. When the player window's play handler has set interrupted_play, it restarts
 * playback: from media_time in the player in use while the copy's VPlay is still alive (playback
 * caught up with the copy), else by playing the selected entry again.
 */
public class VPlay_mon extends Thread {

    /**
     * Volatile, because the play handler sets it on another thread than this loop's.
     */
    private volatile boolean interrupted_play;

    @Override
    public void run()
    {
        while (true)
        {
            if (interrupted_play)
            {
                // Cleared before acting, so a request set during the restart is kept for the next
                // round.
                interrupted_play = false;
                if (Instance_hold.getPlay().isAlive())
                {
                    EmbeddedMediaPlayer player = VPlay.player();
                    player.playMedia(Instance_data.getPlaypath());
                    // Set after playMedia so the new play goes on from the last reported time
                    // rather than from the start.
                    player.setTime(Instance_data.getMedia_time());
                }
                else
                {
                    // The copy is over, so playing the entry again starts a fresh copy and play.
                    Instance_hold.getMcontrols().playMedia(Instance_hold.getMframe().getjList_media().getSelectedIndex());
                }
            }
            try
            {
                // Polls every 50 ms. An interrupt ends the monitor.
                Thread.sleep(50);
            }
            catch (InterruptedException ex)
            {
                return;
            }
        }
    }

    public void setInterrupted_play(boolean interrupted_play)
    {
        this.interrupted_play = interrupted_play;
    }
}
