/*
 * Shows a Swing window around an embedded VLCJ media player with a row of controls: play/pause,
 * stop, previous, next, a seek slider, a volume slider, a lock toggle and a fullscreen button. The
 * player component is created only by init(), so handlers that reach empc need init() to have run
 * first. Shared state sits in static holders: Instance_hold gives access to Mframe, Fsf, Fsnt, the
 * play thread and the play monitor, and Instance_data gives the play path, media time, media
 * length and skip flag. Several handlers poll the player with Thread.sleep on the Swing event
 * thread, so the window cannot repaint or take input while they wait. Volume changes are copied to
 * the volume sliders of Mframe and Fsnt so the three stay in step.
 */
package gui;

import instance.Instance_data;
import instance.Instance_hold;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.plaf.basic.BasicSliderUI;

import soSSH.MPlayer_EventListener;
import soSSH.VPlay;

import uk.co.caprica.vlcj.component.EmbeddedMediaPlayerComponent;

public class PlayFrame extends JFrame {

    /**
     * Null until init() creates it, and nothing in this class creates it anywhere else; getEmpc()
     * and every handler that plays, pauses or seeks dereference it.
     */
    private EmbeddedMediaPlayerComponent empc;
    /**
     * Built in the constructor but attached to the player only in init(), once the player exists.
     */
    private final MPlayer_EventListener mpel;
    /**
     * One key listener is shared by the frame and, after init(), by the video surface, so keys act
     * the same whichever of the two has the focus.
     */
    private final FS_KeyListener kl;
    /**
     * Last volume taken from the volume slider, which uses the JSlider default range of 0 to 100
     * because no range is set here.
     */
    private int vo_value;
    /**
     * Only read and written through its getter and setter; nothing else in this class uses it.
     */
    private int sl_value;
    /**
     * init makes init() run its body once; stop chooses the play button's icon (true shows the
     * play icon, false the pause icon); iconfied is set false here and never assigned again in
     * this class.
     */
    private boolean init,
            stop,
            iconfied;

    /**
     * The order matters: initComponents() must run before the file name label is touched, because
     * it creates that label, and the setSize call later overrides the size that pack() picked
     * inside initComponents().
     */
    public PlayFrame()
    {
        vo_value = 0;
        sl_value = 0;
        init = false;
        stop = false;
        iconfied = false;

        initComponents();
        // Clears the placeholder text set in initComponents(), so no file name shows until one is
        // set through getjLabel_show_flnm().
        jLabel_show_flnm.setText("");
        setTitle("Play");
        setIconImage(Instance_hold.getIm_hold().getLogo_small());
        addComponentListener(new My_PL_ComponentListener());
        // With DO_NOTHING_ON_CLOSE the close box does not dispose the frame; the listener below
        // minimizes the frame held as Playframe in Instance_hold instead.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        // The same light grey is set on both the nav panel and the content pane so the control row
        // blends with the frame.
        Color c = new Color(240, 240, 240);
        jPanel_nav.setBackground(c);
        getContentPane().setBackground(c);
        
        setAlwaysOnTop(true);
        // Applied after pack(), so the window opens at 800 by 600 whatever size the layout
        // preferred.
        setSize(800, 600);
	addWindowListener(new WindowAdapter() {
            @Override
	    public void windowClosing(WindowEvent e) {
	        Instance_hold.getPlayframe().setState(JFrame.ICONIFIED);
	    }
        });

        // Added to the frame now and to the video surface later in init().
        kl = new FS_KeyListener();
        this.addKeyListener(kl);

        // Not yet attached to anything; init() hands it to the player when the player is created.
        mpel = new MPlayer_EventListener();
    }

    /**
     * Creates every widget, wires each listener to one of the private handlers below, and lays out
     * the view panel above the nav panel with GroupLayout before calling pack().
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        jPanel_View = new JPanel();
        jPanel_nav = new JPanel();
        jSlider_Media = new JSlider();
        jSlider_vol = new JSlider();
        jLabel_prev = new JLabel();
        jLabel_time = new JLabel();
        jLabel_stop = new JLabel();
        jLabel_play = new JLabel();
        jLabel_volume = new JLabel();
        jLabel_next = new JLabel();
        jToggleButton_lock = new JToggleButton();
        jButton_fullscreen = new JButton();
        jLabel_show_flnm = new JLabel();

        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        // The view panel has no children in its groups; it is a gap of preferred size 495 by 272
        // that can grow without limit, and init() later adds the player component to it by hand.
        GroupLayout jPanel_ViewLayout = new GroupLayout(jPanel_View);
        jPanel_View.setLayout(jPanel_ViewLayout);
        jPanel_ViewLayout.setHorizontalGroup(
                jPanel_ViewLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 495, Short.MAX_VALUE)
        );
        jPanel_ViewLayout.setVerticalGroup(
                jPanel_ViewLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 272, Short.MAX_VALUE)
        );

        // The seek slider runs from 0 to 1000, so a slider value is read as value/1000 of the
        // media; for example 250 means a quarter of the way through.
        jSlider_Media.setMaximum(1000);
        // Removing the default mouse listeners stops the slider UI from moving the knob itself on
        // a click; the only press reaction left is jSlider_MediaMousePressed, which seeks in some
        // cases and never moves the knob.
        for (MouseListener l : jSlider_Media.getMouseListeners())
        {
            jSlider_Media.removeMouseListener(l);
        }
        // The default cursor is set explicitly so the slider gives no drag cue now that its own
        // mouse handling is gone.
        jSlider_Media.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jSlider_Media.addMouseListener(new MouseAdapter() {
            @Override
				public void mousePressed(MouseEvent evt) {
                	jSlider_MediaMousePressed(evt);
            	}
        });

        // This slider keeps its default listeners, so a drag still moves the knob and this
        // listener only pushes the new value out.
        jSlider_vol.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
				public void mouseDragged(MouseEvent evt) {
                jSlider_volMouseDragged(evt);
            }
        });
        // Press jumps to the clicked position at once instead of paging the knob toward it.
        jSlider_vol.addMouseListener(new MouseAdapter() {
            @Override
				public void mousePressed(MouseEvent evt) {
                jSlider_volMousePressed(evt);
            }
        });

        // Icons load from the class path; a missing resource gives getResource a null URL and the
        // ImageIcon constructor then fails, so construction of the frame fails too.
        jLabel_prev.setIcon(new ImageIcon(getClass().getResource("/gui/design/mcb_grey_prev_small.png"))); // NOI18N
        // The hover, press and release handlers move the icon from grey to blue to green and back
        // to blue; the click handler does the work.
        jLabel_prev.addMouseListener(new MouseAdapter() {
            @Override
				public void mouseClicked(MouseEvent evt) {
                jLabel_prevMouseClicked(evt);
            }

            @Override
				public void mouseEntered(MouseEvent evt) {
                jLabel_prevMouseEntered(evt);
            }

            @Override
				public void mouseExited(MouseEvent evt) {
                jLabel_prevMouseExited(evt);
            }

            @Override
				public void mousePressed(MouseEvent evt) {
                jLabel_prevMousePressed(evt);
            }

            @Override
				public void mouseReleased(MouseEvent evt) {
                jLabel_prevMouseReleased(evt);
            }
        });

        // Starts at "0:00"; other code updates it through getjLabel_time().
        jLabel_time.setText("0:00");

        jLabel_stop.setIcon(new ImageIcon(getClass().getResource("/gui/design/mcb_grey_stop_small.png")));
        jLabel_stop.addMouseListener(new MouseAdapter() {
            @Override
				public void mouseClicked(MouseEvent evt) {
                jLabel_stopMouseClicked(evt);
            }

            @Override
				public void mouseEntered(MouseEvent evt) {
                jLabel_stopMouseEntered(evt);
            }

            @Override
				public void mouseExited(MouseEvent evt) {
                jLabel_stopMouseExited(evt);
            }

            @Override
				public void mousePressed(MouseEvent evt) {
                jLabel_stopMousePressed(evt);
            }

            @Override
				public void mouseReleased(MouseEvent evt) {
                jLabel_stopMouseReleased(evt);
            }
        });

        // The pause icon at start matches stop being false in the constructor.
        jLabel_play.setIcon(new ImageIcon(getClass().getResource("/gui/design/mcb_grey_pause_small.png")));
        // Unlike the other buttons there is no release handler, so the green pressed icon stays
        // until the click handler or mouseExited replaces it.
        jLabel_play.addMouseListener(new MouseAdapter() {
            @Override
				public void mouseClicked(MouseEvent evt) {
                jLabel_playMouseClicked(evt);
            }

            @Override
				public void mouseEntered(MouseEvent evt) {
                jLabel_playMouseEntered(evt);
            }

            @Override
				public void mouseExited(MouseEvent evt) {
                jLabel_playMouseExited(evt);
            }

            @Override
				public void mousePressed(MouseEvent evt) {
                jLabel_playMousePressed(evt);
            }
        });

        jLabel_volume.setText("Volume");

        jLabel_next.setIcon(new ImageIcon(getClass().getResource("/gui/design/mcb_grey_fwd_small.png"))); // NOI18N
        jLabel_next.addMouseListener(new MouseAdapter() {
            @Override
				public void mouseClicked(MouseEvent evt) {
                jLabel_nextMouseClicked(evt);
            }

            @Override
				public void mouseEntered(MouseEvent evt) {
                jLabel_nextMouseEntered(evt);
            }

            @Override
				public void mouseExited(MouseEvent evt) {
                jLabel_nextMouseExited(evt);
            }

            @Override
				public void mousePressed(MouseEvent evt) {
                jLabel_nextMousePressed(evt);
            }

            @Override
				public void mouseReleased(MouseEvent evt) {
                jLabel_nextMouseReleased(evt);
            }
        });

        jToggleButton_lock.setIcon(new ImageIcon(getClass().getResource("/gui/design/playframe_toggle.png"))); // NOI18N
        jToggleButton_lock.addActionListener(new ActionListener() {
            @Override
				public void actionPerformed(ActionEvent evt) {
                jToggleButton_lockActionPerformed(evt);
            }
        });

        jButton_fullscreen.setIcon(new ImageIcon(getClass().getResource("/gui/design/fs.png")));
        jButton_fullscreen.addActionListener(new ActionListener() {
            @Override
				public void actionPerformed(ActionEvent evt) {
                jButton_fullscreenActionPerformed(evt);
            }
        });

        // Overwritten with an empty string by the constructor right after this method returns.
        jLabel_show_flnm.setText("foo");

        // Horizontally the seek slider spans the full width; below it one row holds the file name
        // and another holds play, stop, time (45 px), previous, next, lock (25 px), a gap that
        // grows from 47 px, the volume label, the volume slider (81 px) and fullscreen (30 px).
        GroupLayout jPanel_navLayout = new GroupLayout(jPanel_nav);
        jPanel_nav.setLayout(jPanel_navLayout);
        jPanel_navLayout.setHorizontalGroup(
                jPanel_navLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jSlider_Media, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel_navLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel_navLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel_navLayout.createSequentialGroup()
                        .addComponent(jLabel_show_flnm)
                        .addGap(0, 0, Short.MAX_VALUE))
                        .addGroup(jPanel_navLayout.createSequentialGroup()
                        .addComponent(jLabel_play)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel_stop)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel_time, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel_prev)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel_next)
                        .addGap(39, 39, 39)
                        .addComponent(jToggleButton_lock, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 47, Short.MAX_VALUE)
                        .addComponent(jLabel_volume)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jSlider_vol, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                        .addGap(22, 22, 22)
                        .addComponent(jButton_fullscreen, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        // Vertically the seek slider sits on top, the control row follows, and the file name label
        // is at the bottom with 11 px below it.
        jPanel_navLayout.setVerticalGroup(
                jPanel_navLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel_navLayout.createSequentialGroup()
                        .addGroup(jPanel_navLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(jPanel_navLayout.createSequentialGroup()
                        .addComponent(jSlider_Media, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel_navLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel_navLayout.createSequentialGroup()
                        .addGap(11, 11, 11)
                        .addGroup(jPanel_navLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(jSlider_vol, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel_stop, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel_play, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButton_fullscreen, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel_volume, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel_navLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel_navLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(jLabel_prev, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                        .addComponent(jLabel_next, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                        .addComponent(jLabel_time, GroupLayout.Alignment.TRAILING)))
                        .addGroup(jPanel_navLayout.createSequentialGroup()
                        .addComponent(jToggleButton_lock, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel_show_flnm)
                        .addGap(11, 11, 11))
        );

        // The view panel takes all spare height while the nav panel stays at its preferred height,
        // with container gaps on every side.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel_View, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel_nav, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel_View, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel_nav, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );

        pack();

    }

    /**
     * Hands playback to the fullscreen frame. It records time and volume, stops this player,
     * starts the same path there, restores the time, waits until that player reports playing,
     * and then restores the volume. If this player was not playing, the new one is then paused.
     */
    private void jButton_fullscreenActionPerformed(ActionEvent evt)
    {

        // The play path is also used for the file check in the wait loops and for the media that
        // Fsf's player opens.
        System.out.println(Instance_data.getPlaypath());

        // Only used for exists() inside the wait loops, so a file removed during the handover
        // stops the wait.
        File file = new File(Instance_data.getPlaypath());

        // Sets Mframe's fullscreen flag before any frame is shown or hidden.
        Instance_hold.getMframe().getClistener().setFullscreen(true);
        // Fsf gets this frame's screen bounds; Fsnt gets the full screen width and a fixed height
        // of 75 px.
        Instance_hold.getFsf().setSize(getGraphicsConfiguration().getBounds().getSize());
        Instance_hold.getFsnt().setSize((int) getGraphicsConfiguration().getBounds().getWidth(), 75);

        // Fullscreen positions at correct locations. Basically determines whether on primary or secondary display
        if (getX() < Toolkit.getDefaultToolkit().getScreenSize().getWidth())
        {
            // Fsnt goes on the bottom 75 px of the screen; on a 1080 px high screen that puts its
            // top at y 1005.
            Instance_hold.getFsf().setLocation(0, 0);
            Instance_hold.getFsnt().setLocation(0, (int) (getGraphicsConfiguration().getBounds().getHeight() - 75));
        }
        else
        {
            // The x offset is the width of the default screen, so on a 1920 px wide primary screen
            // Fsf and Fsnt start at x 1920.
            Instance_hold.getFsf().setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(), 0);
            Instance_hold.getFsnt().setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int)(getGraphicsConfiguration().getBounds().getHeight() - 75));
        }

        System.out.println("X LOC: " + Instance_hold.getFsf().getLocation().getX());
        System.out.println("Y LOC: " + Instance_hold.getFsf().getLocation().getY());
        System.out.println("SCREENSIZE X: " + getGraphicsConfiguration().getBounds().getHeight());
        System.out.println("SCREENSIZE Y: " + getGraphicsConfiguration().getBounds().getWidth());

        // This frame is hidden before its player is stopped, so it is not seen without video.
        setVisible(false);

        // Volume and time are read before stop() runs, and the time goes through Instance_data so
        // Fsf's player can be set to it.
        int vol = empc.getMediaPlayer().getVolume();
        Instance_data.setMedia_time(empc.getMediaPlayer().getTime());

        // Both branches hand over the same way; they differ only in whether Fsf's player ends
        // paused, which icon Fsnt shows and what Fsnt's stop flag becomes.
        if (empc.getMediaPlayer().isPlaying()) // Playing
        {
            empc.getMediaPlayer().stop();
            Instance_hold.getFsf().setVisible(true);
            // setTime follows playMedia at once, before the wait loop sees the player playing.
            Instance_hold.getFsf().getEmpc().getMediaPlayer().playMedia(Instance_data.getPlaypath());
            Instance_hold.getFsf().getEmpc().getMediaPlayer().setTime(Instance_data.getMedia_time());
            // Polls every 10 ms on the calling thread until the fullscreen player reports playing.
            // It ends early when the file no longer exists or the player has ended or failed without
            // playing (a file it cannot open), and Swing cannot repaint or take input while it runs.
            while (!Instance_hold.getFsf().getEmpc().getMediaPlayer().isPlaying())
            {
                if (!file.exists() || VPlay.ended(Instance_hold.getFsf().getEmpc().getMediaPlayer()))
                {
                    break;
                }
                try
                {
                    Thread.sleep(10);
                }
                catch (InterruptedException ex)
                {
                    Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // Volume is restored only after the wait, whether the loop ended by playing or by one
            // of its break cases.
            VPlay.setVolume(Instance_hold.getFsf().getEmpc().getMediaPlayer(), vol);
            // The first child of Fsf's view panel is sized to fill that panel by hand, the same
            // way init() sizes the player here.
            Instance_hold.getFsf().getjPanel_View().getComponent(0).setSize(Instance_hold.getFsf().getjPanel_View().getSize());
            Instance_hold.getFsf().getjPanel_View().repaint();
            // Fsnt's slider gets this frame's slider value, not the vol read from the player.
            Instance_hold.getFsnt().getjSlider_vol().setValue(jSlider_vol.getValue());
            Instance_hold.getFsnt().getjLabel_play().setIcon(Instance_hold.getIm_hold().getMcb_grey_pause_small());
            // false here matches the pause icon just set, following the same stop convention as
            // this frame.
            Instance_hold.getFsnt().setStop(false);
        }
        else // Paused or stopped
        {
            // Even when paused or stopped, Fsf's player is started first and paused only after the
            // wait and volume restore below.
            empc.getMediaPlayer().stop();
            Instance_hold.getFsf().setVisible(true);
            Instance_hold.getFsf().getEmpc().getMediaPlayer().playMedia(Instance_data.getPlaypath());
            Instance_hold.getFsf().getEmpc().getMediaPlayer().setTime(Instance_data.getMedia_time());
            while (!Instance_hold.getFsf().getEmpc().getMediaPlayer().isPlaying())
            {
                if (!file.exists() || VPlay.ended(Instance_hold.getFsf().getEmpc().getMediaPlayer()))
                {
                    break;
                }
                try
                {
                    Thread.sleep(10);
                }
                catch (InterruptedException ex)
                {
                    Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            VPlay.setVolume(Instance_hold.getFsf().getEmpc().getMediaPlayer(), vol);
            // The pause comes after the volume is set, so Fsf ends paused at the restored time;
            // Fsnt then shows the play icon with stop true.
            Instance_hold.getFsf().getEmpc().getMediaPlayer().pause();
            Instance_hold.getFsf().getjPanel_View().getComponent(0).setSize(Instance_hold.getFsf().getjPanel_View().getSize());
            Instance_hold.getFsf().getjPanel_View().repaint();
            Instance_hold.getFsnt().getjSlider_vol().setValue(jSlider_vol.getValue());
            Instance_hold.getFsnt().getjLabel_play().setIcon(Instance_hold.getIm_hold().getMcb_grey_play_small());
            Instance_hold.getFsnt().setStop(true);
        }
        System.out.println("Fullscreen");
    }

    /**
     * Sends the dragged value to vo_value, this player, and the volume sliders of Fsnt and Mframe;
     * setting this slider to its own value changes nothing.
     */
    private void jSlider_volMouseDragged(MouseEvent evt)
    {
        setVo_value(jSlider_vol.getValue());
        getEmpc().getMediaPlayer().setVolume(getVo_value());
        getjSlider_vol().setValue(getVo_value());
        Instance_hold.getFsnt().getjSlider_vol().setValue(getVo_value());
        Instance_hold.getMframe().getjSlider_vol().setValue(getVo_value());
    }

    /**
     * Disables the controls, asks Mcontrols for the previous media and blocks until either this or
     * the fullscreen player reports playing, or the media's play thread has ended (the copy or the
     * media failed). The main progress bar is set indeterminate here and is not reset by this
     * method.
     */
    private void jLabel_prevMouseClicked(MouseEvent evt)
    {
        Instance_hold.getMframe().getjProgressBar_main().setIndeterminate(true);
        disable_Objects();
        Instance_hold.getMcontrols().prevMedia();
        // The wait ends when either player reports playing or the play thread has ended, so a
        // failed start does not hang it while the thread is gone.
        while (!empc.getMediaPlayer().isPlaying() && !Instance_hold.getFsf().getEmpc().getMediaPlayer().isPlaying() && Instance_hold.getPlay().isAlive())
        {
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException ex)
            {
                Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // Controls come back whatever ended the wait.
        enable_Objects();
    }

    /**
     * Hover icon for previous; press turns it green and release turns it back to blue.
     */
    private void jLabel_prevMouseEntered(MouseEvent evt)
    {
        jLabel_prev.setIcon(Instance_hold.getIm_hold().getMcb_blue_prev_small());
    }

    private void jLabel_prevMouseExited(MouseEvent evt)
    {
        jLabel_prev.setIcon(Instance_hold.getIm_hold().getMcb_grey_prev_small());
    }

    private void jLabel_prevMousePressed(MouseEvent evt)
    {

        jLabel_prev.setIcon(Instance_hold.getIm_hold().getMcb_green_prev_small());
    }

    private void jLabel_prevMouseReleased(MouseEvent evt)
    {

        jLabel_prev.setIcon(Instance_hold.getIm_hold().getMcb_blue_prev_small());

    }

    /**
     * Stops, waits until the player no longer reports playing, then shows the play icon, moves the
     * seek knob to 0 and sets stop so later hover icons show play; the controls are not disabled
     * here.
     */
    private void jLabel_stopMouseClicked(MouseEvent evt)
    {

        empc.getMediaPlayer().stop();
        while (empc.getMediaPlayer().isPlaying())
        {
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException ex)
            {
                Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        jLabel_play.setIcon(Instance_hold.getIm_hold().getMcb_grey_play_small());
        jSlider_Media.setValue(0);
        stop = true;

    }

    private void jLabel_stopMouseEntered(MouseEvent evt)
    {
        jLabel_stop.setIcon(Instance_hold.getIm_hold().getMcb_blue_stop_small());
    }

    private void jLabel_stopMouseExited(MouseEvent evt)
    {
        jLabel_stop.setIcon(Instance_hold.getIm_hold().getMcb_grey_stop_small());
    }

    private void jLabel_stopMousePressed(MouseEvent evt)
    {
        jLabel_stop.setIcon(Instance_hold.getIm_hold().getMcb_green_stop_small());
    }

    private void jLabel_stopMouseReleased(MouseEvent evt)
    {
        jLabel_stop.setIcon(Instance_hold.getIm_hold().getMcb_blue_stop_small());
    }

    /**
     * Picks one of five cases from the player's state text and whether the play thread is alive: a
     * stopped player with no thread, or an ended stream with the thread alive, only flags the play
     * monitor; a player not playing with the thread alive resumes with a fade in; a playing player
     * with the thread alive fades out and pauses; anything else stops like the stop button.
     */
    private void jLabel_playMouseClicked(MouseEvent evt)
    {
        int volume = 0;
        disable_Objects();
        System.out.println("Media Player State: " + getEmpc().getMediaPlayer().getMediaPlayerState());
        // Media player is stopped and the playback thread is not running
        if (Instance_hold.getPlayframe().getEmpc().getMediaPlayer().getMediaPlayerState().toString().equals("libvlc_Stopped") && !Instance_hold.getPlay().isAlive())
        {
            Instance_hold.getVplay_mon().setInterrupted_play(true); // Interrupts play monitor
        }
        // Playback thread is still active and the end of the stream has been reached
        else if (Instance_hold.getPlay().isAlive() && empc.getMediaPlayer().getMediaPlayerState().toString().equals("libvlc_Ended"))
        {
            Instance_hold.getVplay_mon().setInterrupted_play(true); // Interrupts play monitor
        }
        // Media Player is paused and playback thread is still running
        else if (!empc.getMediaPlayer().isPlaying() && Instance_hold.getPlay().isAlive() && !empc.getMediaPlayer().getMediaPlayerState().toString().equals("libvlc_Error") && !getEmpc().getMediaPlayer().getMediaPlayerState().toString().equals("false"))
        {
            jLabel_play.setIcon(Instance_hold.getIm_hold().getMcb_blue_pause_small());
            volume = empc.getMediaPlayer().getVolume();
            empc.getMediaPlayer().setVolume(0);
            System.out.println("Media Player State: " + empc.getMediaPlayer().getMediaPlayerState());
            empc.getMediaPlayer().start();
            // The fade in runs volume + 1 steps of 3 ms from 0, so a saved volume of 79 takes 80
            // steps, about 240 ms, and ends at 80.
            for (int i = 0; i <= volume; i++)
            {
                empc.getMediaPlayer().setVolume(empc.getMediaPlayer().getVolume() + 1);
                try
                {
                    Thread.sleep(3);
                }
                catch (InterruptedException ex)
                {
                    Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // false makes later hover and exit icons show pause.
            stop = false;
        }
        // Media Player is playing and playback thread is still running
        else if (Instance_hold.getPlay().isAlive() && !empc.getMediaPlayer().getMediaPlayerState().toString().equals("libvlc_Error") && !getEmpc().getMediaPlayer().getMediaPlayerState().toString().equals("false"))
        {
            jLabel_play.setIcon(Instance_hold.getIm_hold().getMcb_blue_play_small());
            volume = empc.getMediaPlayer().getVolume();
            // The fade out is a fixed 200 steps of 5 ms, about one second, whatever the starting
            // volume.
            for (int i = 0; i < 200; i++)
            {
                empc.getMediaPlayer().setVolume(empc.getMediaPlayer().getVolume() - 1);
                try
                {
                    Thread.sleep(5);
                }
                catch (InterruptedException ex)
                {
                    Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            empc.getMediaPlayer().pause();
            while (empc.getMediaPlayer().isPlaying())
            {
                try
                {
                    Thread.sleep(10);
                }
                catch (InterruptedException ex)
                {
                    Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // Restores one below the saved volume; the resume branch fades to one above, so a
            // pause and resume from 80 sets 79 and then ends at 80 again.
            empc.getMediaPlayer().setVolume(volume - 1);
            stop = true;
        }
        else
        {
            // Fallback for the error state and any case not caught above; it ends in the same
            // state as the stop button.
            empc.getMediaPlayer().stop();
            while (empc.getMediaPlayer().isPlaying())
            {
                try
                {
                    Thread.sleep(10);
                }
                catch (InterruptedException ex)
                {
                    Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            jLabel_play.setIcon(Instance_hold.getIm_hold().getMcb_grey_play_small());
            jSlider_Media.setValue(0);
            stop = true;
        }
        // Re-enabled after every branch, including the two that only flag the play monitor.
        enable_Objects();
    }

    /**
     * The icon is chosen by stop: true shows play and false shows pause; enter uses blue, exit
     * grey and press green.
     */
    private void jLabel_playMouseEntered(MouseEvent evt)
    {
        if (stop)
        {
            jLabel_play.setIcon(Instance_hold.getIm_hold().getMcb_blue_play_small());
        }
        else
        {
            jLabel_play.setIcon(Instance_hold.getIm_hold().getMcb_blue_pause_small());
        }

    }

    private void jLabel_playMouseExited(MouseEvent evt)
    {
        if (stop)
        {
            jLabel_play.setIcon(Instance_hold.getIm_hold().getMcb_grey_play_small());
        }
        else
        {
            jLabel_play.setIcon(Instance_hold.getIm_hold().getMcb_grey_pause_small());
        }
    }

    private void jLabel_playMousePressed(MouseEvent evt)
    {
        if (stop)
        {
            jLabel_play.setIcon(Instance_hold.getIm_hold().getMcb_green_play_small());
        }
        else
        {
            jLabel_play.setIcon(Instance_hold.getIm_hold().getMcb_green_pause_small());
        }
    }

    /**
     * Same flow as previous but asks Mcontrols for the next media; the main progress bar is set
     * indeterminate and this method does not reset it.
     */
    private void jLabel_nextMouseClicked(MouseEvent evt)
    {
        Instance_hold.getMframe().getjProgressBar_main().setIndeterminate(true);
        disable_Objects();
        Instance_hold.getMcontrols().nextMedia();
        // Ends when either player reports playing or the play thread is no longer alive.
        while (!empc.getMediaPlayer().isPlaying() && !Instance_hold.getFsf().getEmpc().getMediaPlayer().isPlaying() && Instance_hold.getPlay().isAlive())
        {
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException ex)
            {
                Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        enable_Objects();
    }

    private void jLabel_nextMouseEntered(MouseEvent evt)
    {

        jLabel_next.setIcon(Instance_hold.getIm_hold().getMcb_blue_fwd_small());
    }

    private void jLabel_nextMouseExited(MouseEvent evt)
    {
        jLabel_next.setIcon(Instance_hold.getIm_hold().getMcb_grey_fwd_small());
    }

    private void jLabel_nextMousePressed(MouseEvent evt)
    {
        jLabel_next.setIcon(Instance_hold.getIm_hold().getMcb_green_fwd_small());
    }

    private void jLabel_nextMouseReleased(MouseEvent evt)
    {
        jLabel_next.setIcon(Instance_hold.getIm_hold().getMcb_blue_fwd_small());
    }

    /**
     * Hides this frame and shows Mframe's nav panel, copying the four button icons and the stop
     * flag so Mframe shows the same state; volume and seek position are not copied.
     */
    private void jToggleButton_lockActionPerformed(ActionEvent evt)
    {
        setVisible(false);
        Instance_hold.getMframe().getjPanel_nav().setVisible(true);
        Instance_hold.getMframe().getjLabel_play().setIcon(jLabel_play.getIcon());
        Instance_hold.getMframe().getjLabel_stop().setIcon(jLabel_stop.getIcon());
        Instance_hold.getMframe().getjLabel_prev().setIcon(jLabel_prev.getIcon());
        Instance_hold.getMframe().getjLabel_next().setIcon(jLabel_next.getIcon());
        Instance_hold.getMframe().setStop(stop);
        Instance_hold.getMframe().getjToggleButton_lock().setSelected(true);
    }

    /**
     * valueForXPosition turns the click's x into a slider value, so with the default 0 to 100
     * range a click in the middle gives about 50, which then goes to the player and all three
     * volume sliders.
     */
    private void jSlider_volMousePressed(MouseEvent evt)
    {
        BasicSliderUI ui = (BasicSliderUI) jSlider_vol.getUI();
        int value = ui.valueForXPosition(evt.getX());
        jSlider_vol.setValue(value);
        Instance_hold.getPlayframe().setVo_value(value);
        Instance_hold.getPlayframe().getEmpc().getMediaPlayer().setVolume(Instance_hold.getPlayframe().getVo_value());
        Instance_hold.getPlayframe().getjSlider_vol().setValue(Instance_hold.getPlayframe().getVo_value());
        Instance_hold.getMframe().getjSlider_vol().setValue(Instance_hold.getPlayframe().getVo_value());
        Instance_hold.getFsnt().getjSlider_vol().setValue(Instance_hold.getPlayframe().getVo_value());
    }

    /**
     * Turns the click into a slider value from 0 to 1000 and seeks only if this player is playing;
     * a paused or stopped player ignores the click.
     */
    private void jSlider_MediaMousePressed(MouseEvent evt)
    {
        int volume = 0;
        BasicSliderUI media_ui = (BasicSliderUI) jSlider_Media.getUI();
        int value = media_ui.valueForXPosition(evt.getX());
        System.out.println("SLIDER: " + (((double) value / jSlider_Media.getMaximum()) * 100));
        System.out.println("PROGRESS BAR: " + Instance_hold.getMframe().getjProgressBar_SCP().getValue());

        if (!Instance_data.isSkip())
        {
            // Only seek to positions at least 5% behind the progress bar
            if ((((double) value / jSlider_Media.getMaximum()) * 100) + 5 < Instance_hold.getMframe().getjProgressBar_SCP().getValue())
            {
                if (Instance_hold.getPlayframe().getEmpc().getMediaPlayer().isPlaying())
                {
                    // Volume is dropped to 0 and playback paused before the seek, so the jump is
                    // not heard.
                    volume = getEmpc().getMediaPlayer().getVolume();
                    getEmpc().getMediaPlayer().setVolume(0);
                    getEmpc().getMediaPlayer().pause();
                    while (getEmpc().getMediaPlayer().isPlaying())
                    {
                        try
                        {
                            Thread.sleep(10);
                        }
                        catch (InterruptedException ex)
                        {
                            Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                    // The target time is length times value/1000; a 200000 ms media clicked at 250
                    // seeks to 50000 ms.
                    getEmpc().getMediaPlayer().setTime((int) (Instance_data.getMedia_length() * ((double) value / jSlider_Media.getMaximum())));
                    getEmpc().getMediaPlayer().start();
                    try
                    {
                        // A 100 ms pause after start before the fade in; the skip branch waits
                        // only 40 ms.
                        Thread.sleep(100);
                    }
                    catch (InterruptedException ex)
                    {
                        Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // Fades back in one step per 9 ms up to the saved volume, so a volume of 80
                    // takes about 720 ms.
                    for (int i = 0; i < volume; i++)
                    {
                        getEmpc().getMediaPlayer().setVolume(getEmpc().getMediaPlayer().getVolume() + 1);
                        try
                        {
                            Thread.sleep(9);
                        }
                        catch (InterruptedException ex)
                        {
                            Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }
            }
        }
        else
        {
            // With the skip flag set any position may be sought, with no check against the
            // progress bar.
            if (Instance_hold.getPlayframe().getEmpc().getMediaPlayer().isPlaying())
            {
                volume = getEmpc().getMediaPlayer().getVolume();
                getEmpc().getMediaPlayer().setVolume(0);
                getEmpc().getMediaPlayer().pause();
                while (getEmpc().getMediaPlayer().isPlaying())
                {
                    try
                    {
                        Thread.sleep(10);
                    }
                    catch (InterruptedException ex)
                    {
                        Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                getEmpc().getMediaPlayer().setTime((int) (Instance_data.getMedia_length() * ((double) value / jSlider_Media.getMaximum())));
                getEmpc().getMediaPlayer().start();
                try
                {
                    Thread.sleep(40);
                }
                catch (InterruptedException ex)
                {
                    Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
                for (int i = 0; i < volume; i++)
                {
                    getEmpc().getMediaPlayer().setVolume(getEmpc().getMediaPlayer().getVolume() + 1);
                    try
                    {
                        Thread.sleep(9);
                    }
                    catch (InterruptedException ex)
                    {
                        Logger.getLogger(PlayFrame.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        }
    }

    /**
     * Disables the same eight controls that enable_Objects() turns back on; handlers call the pair
     * around their blocking work.
     */
    public void disable_Objects()
    {
        jLabel_play.setEnabled(false);
        jLabel_stop.setEnabled(false);
        jLabel_prev.setEnabled(false);
        jLabel_next.setEnabled(false);
        jToggleButton_lock.setEnabled(false);
        jSlider_vol.setEnabled(false);
        jSlider_Media.setEnabled(false);
        jButton_fullscreen.setEnabled(false);
    }

    public void enable_Objects()
    {
        jLabel_play.setEnabled(true);
        jLabel_stop.setEnabled(true);
        jLabel_prev.setEnabled(true);
        jLabel_next.setEnabled(true);
        jToggleButton_lock.setEnabled(true);
        jSlider_vol.setEnabled(true);
        jSlider_Media.setEnabled(true);
        jButton_fullscreen.setEnabled(true);
    }

    public EmbeddedMediaPlayerComponent getEmpc()
    {
        return empc;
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
     * Replaces only the field; the new slider is not put in the layout and does not get this
     * frame's listeners.
     */
    public void setjSlider_vol(JSlider jSlider_vol)
    {
        this.jSlider_vol = jSlider_vol;
    }

    /**
     * Runs its body once, guarded by init; it creates the player, attaches the event and key
     * listeners, puts the player in the view panel and sizes it by hand to the panel's current
     * size.
     */
    public void init()
    {
        if (!init)
        {
            empc = new EmbeddedMediaPlayerComponent();
            empc.getMediaPlayer().addMediaPlayerEventListener(mpel);
            // Keys go to the video surface once it has the focus, not to the frame.
            empc.getVideoSurface().addKeyListener(kl);
            jPanel_View.add(empc);
            jPanel_View.getComponent(0).setSize(jPanel_View.getSize());
            jPanel_View.repaint();
            init = true;
        }
    }

    public JLabel getjLabel_time()
    {
        return jLabel_time;
    }

    /**
     * Replaces only the field; the label already in the layout stays on screen.
     */
    public void setjLabel_time(JLabel jLabel_time)
    {
        this.jLabel_time = jLabel_time;
    }

    public JButton getjButton_fullscreen()
    {
        return jButton_fullscreen;
    }

    public void setjButton_fullscreen(JButton jButton_fullscreen)
    {
        this.jButton_fullscreen = jButton_fullscreen;
    }

    public JLabel getjLabel_play()
    {
        return jLabel_play;
    }

    /**
     * Always false in this class, since only the constructor assigns iconfied.
     */
    public boolean isIconfied()
    {
        return iconfied;
    }

    public JLabel getjLabel_stop()
    {
        return jLabel_stop;
    }

    public void setjLabel_stop(JLabel jLabel_stop)
    {
        this.jLabel_stop = jLabel_stop;
    }

    public JLabel getjLabel_prev()
    {
        return jLabel_prev;
    }

    public void setjLabel_prev(JLabel jLabel_prev)
    {
        this.jLabel_prev = jLabel_prev;
    }

    public JLabel getjLabel_next()
    {
        return jLabel_next;
    }

    public void setjLabel_next(JLabel jLabel_next)
    {
        this.jLabel_next = jLabel_next;
    }

    public JPanel getjPanel_View()
    {
        return jPanel_View;
    }

    public JPanel getjPanel_nav()
    {
        return jPanel_nav;
    }

    public void setjPanel_nav(JPanel jPanel_nav)
    {
        this.jPanel_nav = jPanel_nav;
    }

    public int getSl_value()
    {
        return sl_value;
    }

    public void setSl_value(int sl_value)
    {
        this.sl_value = sl_value;
    }

    public int getVo_value()
    {
        return vo_value;
    }

    public void setVo_value(int vo_value)
    {
        this.vo_value = vo_value;
    }

    public boolean isStop()
    {
        return stop;
    }

    /**
     * Lets other frames sync this flag; it changes no icon until the next hover, press or exit on
     * the play button.
     */
    public void setStop(boolean stop)
    {
        this.stop = stop;
    }

    public MPlayer_EventListener getMpel()
    {
        return mpel;
    }

    public JLabel getjLabel_show_flnm()
    {
        return jLabel_show_flnm;
    }

    public void setjLabel_show_flnm(JLabel jLabel_show_flnm)
    {
        this.jLabel_show_flnm = jLabel_show_flnm;
    }

    public JToggleButton getjToggleButton_lock()
    {
        return jToggleButton_lock;
    }
    /**
     * Declared after the methods but assigned in initComponents(), which the constructor calls
     * before anything reads them.
     */
    private JButton jButton_fullscreen;
    private JLabel jLabel_next;
    private JLabel jLabel_play;
    private JLabel jLabel_prev;
    private JLabel jLabel_show_flnm;
    private JLabel jLabel_stop;
    private JLabel jLabel_time;
    private JLabel jLabel_volume;
    private JPanel jPanel_View;
    private JPanel jPanel_nav;
    private JSlider jSlider_Media;
    private JSlider jSlider_vol;
    private JToggleButton jToggleButton_lock;
}
