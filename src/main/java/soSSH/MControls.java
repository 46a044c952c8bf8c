package soSSH;

import instance.Instance_hold;

import javax.swing.JList;

/**
 * Switches the media: plays an entry of the main frame's media list, or the one after or before
 * the selected entry, wrapping round at the ends.
 */
public class MControls {

    /**
     * Selects the entry, stops both players, ends the copy that runs, and starts a new VPlay
     * for the entry.
     */
    public void playMedia(int index)
    {
        // Precondition: index is within the list. The index is selected first, so next and
        // previous count from the entry that plays.
        JList<String> list = Instance_hold.getMframe().getjList_media();
        list.setSelectedIndex(index);
        Instance_hold.getPlayframe().getEmpc().getMediaPlayer().stop();
        Instance_hold.getFsf().getEmpc().getMediaPlayer().stop();
        if (Instance_hold.getPlay() != null)
        {
            Instance_hold.getPlay().interrupt();
        }
        Instance_hold.setPlay(new VPlay(list.getModel().getElementAt(index)));
        Instance_hold.getPlay().start();
    }

    public void nextMedia()
    {
        JList<String> list = Instance_hold.getMframe().getjList_media();
        // Wraps at the end: with 2 entries and index 1 selected, (1 + 1) % 2 = 0. With none
        // selected (-1), the first entry plays. An empty list divides by zero.
        playMedia((list.getSelectedIndex() + 1) % list.getModel().getSize());
    }

    public void prevMedia()
    {
        JList<String> list = Instance_hold.getMframe().getjList_media();
        int size = list.getModel().getSize();
        // Adding size keeps the operand non-negative: with index 0 of 2 selected, (0 - 1 + 2) % 2
        // = 1, the last entry.
        playMedia((list.getSelectedIndex() - 1 + size) % size);
    }
}
