/*
 * Test harness shared by every test class: start runs Main once, connect builds the media folder,
 * runs the sshd start script, fills the settings and connects, and the rest act on the program as
 * a user would. Swing work goes through edt, which waits and passes exceptions back, or later,
 * which does not wait; waitFor and dialog poll with a 20-second limit. The static started and
 * connected flags keep the program and the server to one each, so tests share their state.
 */
package soSSH;

import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.SettingsDiag;

import instance.Instance_hold;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

import uk.co.caprica.vlcj.player.embedded.EmbeddedMediaPlayer;

/**
 * The program as the tests drive it: started once through Main, and connected once to an sshd
 * started through stubs/sshd/start with a media folder the tests make.
 */
public class Prog {

    /**
     * Absolute, as the path is handed to a separate process and to the program's settings.
     */
    static final File DIR = new File("target/test-run").getAbsoluteFile();
    static final File TMP = new File(DIR, "tmp");
    /**
     * A string because it goes into the script's environment and into text fields; the
     * failed-connect test puts it back.
     */
    static final String PORT = "2223";
    /**
     * Read and set only inside the synchronized start and connect, so each step happens at most
     * once however many tests call it.
     */
    private static boolean started, connected;

    static synchronized void start() throws Exception
    {
        if (!started)
        {
            Main.main(new String[0]);
            // The event queue runs in order, so this empty step returns only after Main's queued
            // runnable has run and every part is registered in Instance_hold.
            edt(() -> { });
            started = true;
        }
    }

    /** Starts the program and the server, confirms the settings, and connects, once. */
    static synchronized void connect() throws Exception
    {
        start();
        if (connected)
        {
            return;
        }
        File media = new File(DIR, "media");
        new File(media, "sub").mkdirs();
        TMP.mkdirs();
        // A hidden file and an empty sub folder beside the two WAVs, with b.wav written before
        // a.wav, give the listing test entries to leave out and an order unlike creation.
        Files.write(new File(media, ".hidden").toPath(), new byte[] {1});
        wav(new File(media, "b.wav"));
        wav(new File(media, "a.wav"));
        // The script gets the media folder as argument and PORT and WORK through its environment;
        // error output is merged so one reader drains both.
        ProcessBuilder pb = new ProcessBuilder("sh", "stubs/sshd/start", media.getPath()).redirectErrorStream(true);
        pb.environment().put("PORT", PORT);
        pb.environment().put("WORK", new File(DIR, "sshd").getPath());
        Process p = pb.start();
        String key = null;
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
        // Reads until the script's output ends, keeping the text after the eight-character
        // "Keyfile:" prefix, trimmed.
        for (String line = out.readLine(); line != null; line = out.readLine())
        {
            if (line.startsWith("Keyfile:"))
            {
                key = line.substring(8).trim();
            }
        }
        // The script must exit with 0 and have printed a key; the server's pid is then read from
        // sshd.pid under WORK, and a shutdown hook ends that process when the JVM exits.
        assertTrue(p.waitFor() == 0 && key != null, "sshd started");
        long pid = Long.parseLong(Files.readAllLines(new File(DIR, "sshd/sshd.pid").toPath()).get(0).trim());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> ProcessHandle.of(pid).ifPresent(ProcessHandle::destroy)));
        // Current OS user, the printed key, the loopback address and PORT; the temp folder is
        // always TMP.
        settings(System.getProperty("user.name"), key, "127.0.0.1", PORT);
        // Connect is clicked without waiting on the event thread, and success is taken as the
        // media list filling.
        later(() -> Instance_hold.getMframe().getjButton_connect().doClick());
        waitFor(() -> Instance_hold.getMframe().getjList_media().getModel().getSize() > 0, "media listed");
        connected = true;
    }

    /** Fills the settings dialog, presses OK and closes its message. */
    static void settings(String uname, String key, String server, String port) throws Exception
    {
        SettingsDiag d = Instance_hold.getSetframe();
        edt(() -> {
            d.getjTextField_uname().setText(uname);
            d.getjTextField_RSA().setText(key);
            d.getjTextField_tmp().setText(TMP.getPath());
            d.getjTextField_server().setText(server);
            d.getjTextField_port().setText(port);
        });
        later(() -> d.getjButton_ok().doClick());
        dialog("Message").dispose();
    }

    /** A mono 8 kHz WAV of 30 seconds of noise. */
    static void wav(File f) throws Exception
    {
        // 8000 samples a second times 2 bytes times 30 seconds is 480000 bytes, passed as 480000 /
        // 2 = 240000 frames, which at 8000 frames a second is 30 seconds; the format is 16-bit
        // mono, signed, little-endian.
        byte[] data = new byte[8000 * 2 * 30];
        // Seeding with the name's hash gives a file the same bytes each time it is written, which
        // lets a test restore b.wav.
        new java.util.Random(f.getName().hashCode()).nextBytes(data);
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new java.io.ByteArrayInputStream(data), format, data.length / 2), AudioFileFormat.Type.WAVE, f);
    }

    /** Plays an entry as a double click does and waits until the player window plays it. */
    static void play(int index) throws Exception
    {
        connect();
        edt(() -> {
            javax.swing.JList<String> list = Instance_hold.getMframe().getjList_media();
            // A single MOUSE_CLICKED with click count 2, two pixels inside the entry's cell;
            // getCellBounds gives null for an index outside the list.
            java.awt.Rectangle r = list.getCellBounds(index, index);
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 2, false, MouseEvent.BUTTON1));
        });
        // Requires the player window shown as well, so play suits only the unlocked, windowed
        // state; tests lock or go fullscreen after it.
        waitFor(() -> player().isPlaying() && Instance_hold.getPlayframe().isVisible(), "playing");
    }

    /**
     * Always the player window's player, unlike VPlay.player, which picks the fullscreen player
     * while fullscreen.
     */
    static EmbeddedMediaPlayer player()
    {
        return Instance_hold.getPlayframe().getEmpc().getMediaPlayer();
    }

    /** A click as the user makes it: press, release and click, on the event thread. */
    static void click(Component c) throws Exception
    {
        edt(() -> {
            // All three events land at (2, 2) with click count 1, so a handler on any of them sees
            // the click.
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
            {
                c.dispatchEvent(new MouseEvent(c, id, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /** A press on a slider where the value would be. */
    static void press(JSlider s, int value) throws Exception
    {
        edt(() -> {
            int x = 0;
            // Finds the first pixel from x = 0 whose slider value reaches value, then sends a
            // single press at half height there.
            while (((BasicSliderUI) s.getUI()).valueForXPosition(x) < value)
            {
                x++;
            }
            s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_PRESSED, 0, 0, x, s.getHeight() / 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    /**
     * Like Runnable but may throw checked exceptions, so steps passed to edt can call methods that
     * declare them.
     */
    interface Step {
        void run() throws Exception;
    }

    /**
     * Runs r on the event thread and waits; an exception from r is kept in the one-element array
     * and rethrown on the calling thread, so a failing step fails the test. invokeAndWait refuses
     * a call from the event thread itself.
     */
    static void edt(Step r) throws Exception
    {
        Exception[] failed = new Exception[1];
        EventQueue.invokeAndWait(() -> {
            try
            {
                r.run();
            }
            catch (Exception ex)
            {
                failed[0] = ex;
            }
        });
        if (failed[0] != null)
        {
            throw failed[0];
        }
    }

    /**
     * Queues r without waiting, for clicks after which the caller waits for a dialog and disposes
     * it.
     */
    static void later(Runnable r)
    {
        EventQueue.invokeLater(r);
    }

    /** Runs r on the event thread and fails unless the event thread is free again in time. */
    static void answers(Runnable r, String what) throws Exception
    {
        // The flag is set only after r returns on the event thread, so waitFor fails when r holds
        // that thread for more than 20 seconds.
        AtomicBoolean done = new AtomicBoolean();
        later(() -> {
            r.run();
            done.set(true);
        });
        waitFor(done::get, what);
    }

    static void waitFor(BooleanSupplier ok, String what) throws Exception
    {
        // Polls every 20 ms and fails with the what text once 20 seconds have passed; a condition
        // true at once returns without sleeping.
        long end = System.currentTimeMillis() + 20000;
        while (!ok.getAsBoolean())
        {
            assertTrue(System.currentTimeMillis() < end, "timed out waiting for: " + what);
            Thread.sleep(20);
        }
    }

    /** Waits for a shown dialog with this title. */
    static JDialog dialog(String title) throws Exception
    {
        JDialog[] found = new JDialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
            {
                // Only shown JDialogs with exactly this title count; when several match, the last
                // in Window.getWindows order is returned.
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                {
                    found[0] = (JDialog) w;
                }
            }
            return found[0] != null;
        }, "dialog " + title);
        return found[0];
    }

    /** The first component below c of this type that test accepts, or null. */
    static <T> T find(Container c, Class<T> type, Function<T, Boolean> test)
    {
        // Depth-first: each child is tested before its own children are searched, and the first
        // match in that order wins.
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child) && test.apply(type.cast(child)))
            {
                return type.cast(child);
            }
            if (child instanceof Container)
            {
                T t = find((Container) child, type, test);
                if (t != null)
                {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Matches an AbstractButton by exact text, or null when none below c has it.
     */
    static AbstractButton button(Container c, String text)
    {
        return find(c, AbstractButton.class, b -> text.equals(b.getText()));
    }
}
