package gui;

import instance.Instance_hold;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

/**
 * Keeps the player (component 0 of the player window's view panel, which its layout does not
 * place) filling the panel when the window is resized, as PlayFrame.init() does once.
 */
public class My_PL_ComponentListener extends ComponentAdapter {

    @Override
    public void componentResized(ComponentEvent evt)
    {
        JPanel view = Instance_hold.getPlayframe().getjPanel_View();
        // Nothing to size before the player has been added to the panel.
        if (view.getComponentCount() > 0)
        {
            // Validating first gives the panel its new size before that size is copied to the
            // player.
            Instance_hold.getPlayframe().validate();
            view.getComponent(0).setSize(view.getSize());
            view.repaint();
        }
    }
}
