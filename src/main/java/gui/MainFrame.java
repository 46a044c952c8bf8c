/*
 * Builds the main window and connects its controls to the other parts through Instance_hold. The
 * Settings button opens the settings dialog, Connect runs the Connect_Listener created here, and a
 * double click on a listed name starts playback through MControls. The nav panel's labels and
 * volume slider drive the player window. The nav panel starts hidden, and deselecting its lock
 * toggle hides it again and brings the player window back. The connect listener, and with it the
 * SSH session and fullscreen flag, lasts as long as this frame and is reached through
 * getClistener.
 */
package gui;

import instance.Instance_hold;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.Supplier;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The main window: the Settings button, server, port and connect, the list of remote media (a
 * double click plays an entry), the two progress bars, and the nav panel that takes over the
 * player window's controls while they are locked here.
 */
public class MainFrame extends JFrame {

    /**
     * A single listener is used for every connect, so a new connect can close the session the
     * previous one left open.
     */
    private final Connect_Listener clistener;
    private boolean stop;

    public MainFrame()
    {
        stop = false;
        // initComponents asks Instance_hold for the image holder, so that holder must be
        // registered before this frame is constructed.
        initComponents();
        setTitle("soSSH");
        setIconImage(Instance_hold.getIm_hold().getLogo_small());
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(640, 420);

        // Created after initComponents because the connect button must already exist to take the
        // listener.
        clistener = new Connect_Listener();
        jButton_connect.addActionListener(clistener);
        // Server, port and connect stay disabled until the settings dialog's OK enables them.
        jTextField_Server.setEnabled(false);
        jTextField_Port.setEnabled(false);
        jButton_connect.setEnabled(false);
        // Hidden at start. This class only ever hides it, in the lock toggle's handler.
        jPanel_nav.setVisible(false);
    }

    private void initComponents()
    {
        jButton_settings = new JButton("Settings");
        jTextField_Server = new JTextField(16);
        jTextField_Port = new JTextField(4);
        jButton_connect = new JButton("Connect");
        jList_media = new JList<String>();
        jProgressBar_main = new JProgressBar();
        jProgressBar_SCP = new JProgressBar(0, 100);
        jPanel_nav = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jLabel_play = new JLabel(Instance_hold.getIm_hold().getMcb_grey_pause_small());
        jLabel_stop = new JLabel(Instance_hold.getIm_hold().getMcb_grey_stop_small());
        jLabel_prev = new JLabel(Instance_hold.getIm_hold().getMcb_grey_prev_small());
        jLabel_next = new JLabel(Instance_hold.getIm_hold().getMcb_grey_fwd_small());
        jToggleButton_lock = new JToggleButton(new javax.swing.ImageIcon(getClass().getResource("/gui/design/playframe_toggle.png")));
        jSlider_vol = new JSlider();

        jButton_settings.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                Instance_hold.getSetframe().setVisible(true);
            }
        });

        jList_media.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // locationToIndex returns -1 only when the list is empty. Otherwise it returns the
                // nearest row, so a double click in the blank area below the last name plays that
                // last name.
                if (evt.getClickCount() == 2 && jList_media.locationToIndex(evt.getPoint()) >= 0)
                {
                    // Marks the main bar busy before the call that starts the media.
                    jProgressBar_main.setIndeterminate(true);
                    // The index counts rows as Connect_Listener filled the list, sorted by name.
                    Instance_hold.getMcontrols().playMedia(jList_media.locationToIndex(evt.getPoint()));
                }
            }
        });

        // Every mouse event on a nav label goes to the player window's label of the same name,
        // so that its handler runs, and the glyph it then shows is copied back here.
        jLabel_play.addMouseListener(new Nav_MouseListener(jLabel_play, () -> Instance_hold.getPlayframe().getjLabel_play()));
        jLabel_stop.addMouseListener(new Nav_MouseListener(jLabel_stop, () -> Instance_hold.getPlayframe().getjLabel_stop()));
        jLabel_prev.addMouseListener(new Nav_MouseListener(jLabel_prev, () -> Instance_hold.getPlayframe().getjLabel_prev()));
        jLabel_next.addMouseListener(new Nav_MouseListener(jLabel_next, () -> Instance_hold.getPlayframe().getjLabel_next()));

        jSlider_vol.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                PlayFrame pf = Instance_hold.getPlayframe();
                // The volume goes through PlayFrame's stored value, and the player and all sliders
                // get that stored value. The FS_Nav slider's listener sets this slider back to the
                // same value. setValue with an unchanged value fires no change event, so the echo
                // stops after one round.
                pf.setVo_value(jSlider_vol.getValue());
                pf.getEmpc().getMediaPlayer().setVolume(pf.getVo_value());
                pf.getjSlider_vol().setValue(pf.getVo_value());
                Instance_hold.getFsnt().getjSlider_vol().setValue(pf.getVo_value());
            }
        });

        // Unlocking hides the nav panel and gives the controls back to the player window.
        jToggleButton_lock.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Selecting the toggle does nothing here; only deselecting it acts.
                if (!jToggleButton_lock.isSelected())
                {
                    jPanel_nav.setVisible(false);
                    // Clears the player window's own lock toggle so both lock buttons agree.
                    Instance_hold.getPlayframe().getjToggleButton_lock().setSelected(false);
                    Instance_hold.getPlayframe().setVisible(true);
                    // Swing dropped the repaints of the hidden window, such as a new file name.
                    Instance_hold.getPlayframe().repaint();
                }
            }
        });

        JPanel jPanel_server = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel_server.add(jButton_settings);
        jPanel_server.add(new JLabel("Server:"));
        jPanel_server.add(jTextField_Server);
        jPanel_server.add(new JLabel("Port:"));
        jPanel_server.add(jTextField_Port);
        jPanel_server.add(jButton_connect);

        jProgressBar_SCP.setStringPainted(true);
        jPanel_nav.add(jLabel_play);
        jPanel_nav.add(jLabel_stop);
        jPanel_nav.add(jLabel_prev);
        jPanel_nav.add(jLabel_next);
        jPanel_nav.add(jToggleButton_lock);
        jPanel_nav.add(new JLabel("Volume"));
        jPanel_nav.add(jSlider_vol);

        JPanel jPanel_south = new JPanel();
        jPanel_south.setLayout(new BoxLayout(jPanel_south, BoxLayout.Y_AXIS));
        jPanel_south.add(jProgressBar_SCP);
        jPanel_south.add(jProgressBar_main);
        jPanel_south.add(jPanel_nav);

        getContentPane().add(jPanel_server, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jList_media), BorderLayout.CENTER);
        getContentPane().add(jPanel_south, BorderLayout.SOUTH);
    }

    /**
     * Hands each mouse event on a nav label to the player window's label that target gives.
     */
    private static class Nav_MouseListener extends MouseAdapter {

        private final JLabel label;
        private final Supplier<JLabel> target;

        Nav_MouseListener(JLabel label, Supplier<JLabel> target)
        {
            this.label = label;
            this.target = target;
        }

        private void forward(MouseEvent evt)
        {
            // The target is fetched on each event, so the player window need not exist while this
            // frame is being built.
            JLabel target = this.target.get();
            // A new event is built with the target as its source, because the original names the
            // nav label. The x and y values are kept as given, relative to the nav label.
            target.dispatchEvent(new MouseEvent(target, evt.getID(), evt.getWhen(), evt.getModifiersEx(),
                    evt.getX(), evt.getY(), evt.getClickCount(), evt.isPopupTrigger(), evt.getButton()));
            // dispatchEvent runs the target's listeners before it returns, so the glyph they set
            // is already on the target when it is copied here.
            label.setIcon(target.getIcon());
        }

        /**
         * Only the five button and crossing callbacks forward. Motion events are not forwarded
         * because the listener is added with addMouseListener only.
         */
        @Override
        public void mouseClicked(MouseEvent evt) {
            forward(evt);
        }

        @Override
        public void mouseEntered(MouseEvent evt) {
            forward(evt);
        }

        @Override
        public void mouseExited(MouseEvent evt) {
            forward(evt);
        }

        @Override
        public void mousePressed(MouseEvent evt) {
            forward(evt);
        }

        @Override
        public void mouseReleased(MouseEvent evt) {
            forward(evt);
        }
    }

    public JTextField getjTextField_Server()
    {
        return jTextField_Server;
    }

    public JTextField getjTextField_Port()
    {
        return jTextField_Port;
    }

    public JButton getjButton_connect()
    {
        return jButton_connect;
    }

    public JButton getjButton_settings()
    {
        return jButton_settings;
    }

    public JList<String> getjList_media()
    {
        return jList_media;
    }

    /**
     * The bar that a double click on the list sets to indeterminate.
     */
    public JProgressBar getjProgressBar_main()
    {
        return jProgressBar_main;
    }

    /**
     * Range 0 to 100. FS_Nav compares a seek point, in percent plus 5, against this bar's value.
     */
    public JProgressBar getjProgressBar_SCP()
    {
        return jProgressBar_SCP;
    }

    public JPanel getjPanel_nav()
    {
        return jPanel_nav;
    }

    public JLabel getjLabel_play()
    {
        return jLabel_play;
    }

    public JLabel getjLabel_stop()
    {
        return jLabel_stop;
    }

    public JLabel getjLabel_prev()
    {
        return jLabel_prev;
    }

    public JLabel getjLabel_next()
    {
        return jLabel_next;
    }

    public JToggleButton getjToggleButton_lock()
    {
        return jToggleButton_lock;
    }

    public JSlider getjSlider_vol()
    {
        return jSlider_vol;
    }

    public void setStop(boolean stop)
    {
        this.stop = stop;
    }

    /**
     * FS_KeyListener reads and clears the fullscreen flag through this listener.
     */
    public Connect_Listener getClistener()
    {
        return clistener;
    }
    private JButton jButton_connect;
    private JButton jButton_settings;
    private JLabel jLabel_next;
    private JLabel jLabel_play;
    private JLabel jLabel_prev;
    private JLabel jLabel_stop;
    private JList<String> jList_media;
    private JPanel jPanel_nav;
    private JProgressBar jProgressBar_main;
    private JProgressBar jProgressBar_SCP;
    private JSlider jSlider_vol;
    private JTextField jTextField_Port;
    private JTextField jTextField_Server;
    private JToggleButton jToggleButton_lock;
}
