package gui;

import instance.Instance_data;
import instance.Instance_hold;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicSliderUI;

import uk.co.caprica.vlcj.player.embedded.EmbeddedMediaPlayer;

/**
 * The fullscreen frame's control strip: play and pause, seek and volume for the fullscreen
 * player. The player window places it along the bottom of the display.
 */
public class FS_Nav extends JFrame {

    private boolean stop;

    public FS_Nav()
    {
        stop = false;
        setUndecorated(true);
        setAlwaysOnTop(true);
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        jLabel_play = new JLabel(Instance_hold.getIm_hold().getMcb_grey_pause_small());
        // Range 0 to 1000, so a position is value / 1000 of the media length.
        jSlider_Media = new JSlider(0, 1000, 0);
        jSlider_vol = new JSlider();

        jLabel_play.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // stop true means paused. The label shows the glyph of the next action: play while
                // paused, pause while playing.
                stop = !stop;
                player().setPause(stop);
                jLabel_play.setIcon(stop ? Instance_hold.getIm_hold().getMcb_grey_play_small() : Instance_hold.getIm_hold().getMcb_grey_pause_small());
            }
        });

        // As on the player window, only a click moves the seek slider's player, never a drag.
        for (MouseListener l : jSlider_Media.getMouseListeners())
        {
            jSlider_Media.removeMouseListener(l);
        }
        jSlider_Media.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                // Maps the press's x to a slider value. This needs the slider's UI to be a
                // BasicSliderUI.
                int value = ((BasicSliderUI) jSlider_Media.getUI()).valueForXPosition(evt.getX());
                // The player window's rule: while the copy runs, only to a point more than 5
                // percentage points behind the part that has arrived.
                if (Instance_data.isSkip() || (double) value / jSlider_Media.getMaximum() * 100 + 5 < Instance_hold.getMframe().getjProgressBar_SCP().getValue())
                {
                    // Example: value 250 on a 600000 ms media seeks to 150000 ms.
                    player().setTime((long) (Instance_data.getMedia_length() * ((double) value / jSlider_Media.getMaximum())));
                }
            }
        });

        jSlider_vol.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                // The player window's volume value, the fullscreen player and all three volume
                // sliders take the new value.
                PlayFrame pf = Instance_hold.getPlayframe();
                pf.setVo_value(jSlider_vol.getValue());
                player().setVolume(pf.getVo_value());
                // Setting another slider to its present value fires no change event, so the three
                // slider listeners do not call each other in a loop.
                pf.getjSlider_vol().setValue(pf.getVo_value());
                Instance_hold.getMframe().getjSlider_vol().setValue(pf.getVo_value());
            }
        });

        // Nothing on the strip takes the focus, so that its keys reach the strip itself.
        jSlider_Media.setFocusable(false);
        jSlider_vol.setFocusable(false);
        getContentPane().add(jLabel_play, BorderLayout.WEST);
        getContentPane().add(jSlider_Media, BorderLayout.CENTER);
        getContentPane().add(jSlider_vol, BorderLayout.EAST);
        // Keys on the strip leave fullscreen the same way as those on the frame.
        addKeyListener(new FS_KeyListener());
        pack();
    }

    /**
     * Looked up on each call, so it always names the registered fullscreen frame's player.
     */
    private static EmbeddedMediaPlayer player()
    {
        return Instance_hold.getFsf().getEmpc().getMediaPlayer();
    }

    public JLabel getjLabel_play()
    {
        return jLabel_play;
    }

    public JSlider getjSlider_Media()
    {
        return jSlider_Media;
    }

    public JSlider getjSlider_vol()
    {
        return jSlider_vol;
    }

    /**
     * Lets the pause state be set from outside without a click, so the next click toggles from it.
     */
    public void setStop(boolean stop)
    {
        this.stop = stop;
    }
    private JLabel jLabel_play;
    private JSlider jSlider_Media;
    private JSlider jSlider_vol;
}
