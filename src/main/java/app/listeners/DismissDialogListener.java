/*
 * Dialog button handler that just dismisses the dialog it was clicked in; INSTANCE lets callers
 * share one stateless object.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener
implements DialogInterface.OnClickListener
{
public static final DismissDialogListener INSTANCE = new DismissDialogListener(    );
public DismissDialogListener( )
{
super( );
}
@Override
public final void onClick( final DialogInterface dialog, int which )
{
dialog.dismiss(   );
}
}
