package soSSH;

import instance.Instance_data;
import instance.Instance_hold;

import uk.co.caprica.vlcj.player.MediaPlayer;
import uk.co.caprica.vlcj.player.MediaPlayerEventAdapter;

/**
 * Listens to both players: keeps media_time and media_length, the time label, and the seek
 * sliders of the player window and the fullscreen strip (0-1000) up to date, and ends the main
 * progress bar's switching state once a media plays.
 */
public class MPlayer_EventListener extends MediaPlayerEventAdapter {

    @Override
    public void timeChanged(MediaPlayer mediaPlayer, long newTime)
    {
        // VPlay_mon resumes from this time when it restarts playback while the copy still runs.
        Instance_data.setMedia_time(newTime);
        // Minutes are not wrapped into hours: 125000 ms shows "2:05", and 3725000 ms shows
        // "62:05".
        Instance_hold.getPlayframe().getjLabel_time().setText(String.format("%d:%02d", newTime / 60000, newTime / 1000 % 60));
    }

    @Override
    public void positionChanged(MediaPlayer mediaPlayer, float newPosition)
    {
        // The position runs from 0.0 to 1.0, and the sliders from 0 to 1000: 0.4537 sets 453.
        Instance_hold.getPlayframe().getjSlider_Media().setValue((int) (newPosition * 1000));
        Instance_hold.getFsnt().getjSlider_Media().setValue((int) (newPosition * 1000));
    }

    @Override
    public void lengthChanged(MediaPlayer mediaPlayer, long newLength)
    {
        Instance_data.setMedia_length(newLength);
    }

    @Override
    public void playing(MediaPlayer mediaPlayer)
    {
        // Playing ends the waiting state that the main progress bar shows while the media
        // switches.
        Instance_hold.getMframe().getjProgressBar_main().setIndeterminate(false);
    }
}
