package gui;

import instance.Instance_hold;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;

import uk.co.caprica.vlcj.component.EmbeddedMediaPlayerComponent;

/**
 * The fullscreen frame: an undecorated window filled by its own player. The player window's
 * fullscreen button sizes it to the display and hands playback to it; its strip, FS_Nav, is shown
 * and hidden with it.
 */
public class FS_Frame extends JFrame {

    private final EmbeddedMediaPlayerComponent empc;

    public FS_Frame()
    {
        setUndecorated(true);
        setTitle("Fullscreen");
        setIconImage(Instance_hold.getIm_hold().getLogo_small());
        // The window cannot be closed directly. Leaving fullscreen goes through FS_KeyListener.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        jPanel_View = new JPanel(new BorderLayout());
        jPanel_View.setBackground(Color.BLACK);
        empc = new EmbeddedMediaPlayerComponent();
        // The fullscreen player reports to the same listener as the player window's player. The
        // player window must therefore be registered before this frame is built.
        empc.getMediaPlayer().addMediaPlayerEventListener(Instance_hold.getPlayframe().getMpel());
        jPanel_View.add(empc);
        getContentPane().add(jPanel_View);
        FS_KeyListener kl = new FS_KeyListener();
        addKeyListener(kl);
        // The video surface gets the listener too, because it holds the focus while video plays.
        empc.getVideoSurface().addKeyListener(kl);
        pack();
    }

    @Override
    public void setVisible(boolean visible)
    {
        // The strip always follows the frame's visibility, so callers never show or hide it on its
        // own.
        super.setVisible(visible);
        Instance_hold.getFsnt().setVisible(visible);
    }

    public EmbeddedMediaPlayerComponent getEmpc()
    {
        return empc;
    }

    public JPanel getjPanel_View()
    {
        return jPanel_View;
    }
    private JPanel jPanel_View;
}
