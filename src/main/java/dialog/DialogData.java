package dialog;

import java.io.Serializable;

/**
 * What a dialog activity shows: a title, a message, a button label and the link the button opens.
 */
public class DialogData implements Serializable {
    public String title;
    public String message;
    public String buttonText;
    public String link;
}
