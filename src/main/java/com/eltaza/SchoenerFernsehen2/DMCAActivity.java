/*
 * Shows the DMCA screen with cancel, website and rights-mail buttons, each handled by a listener
 * given this activity. Leaving the app by any route not marked through acknowledgeDmca ends the
 * whole process in onUserLeaveHint, and onResume clears that mark on return.
 */
package com.eltaza.SchoenerFernsehen2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class DMCAActivity extends Activity
{
    boolean exitingToBrowser = false;

    /** Leaving for the DMCA page or mail does not end the app. */
    final void acknowledgeDmca()
    {
        exitingToBrowser = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dmca);
        Button b = (Button)findViewById(R.id.dmca_cancel);
        b.setOnClickListener(new DMCACloseClickListener(this));
        b = (Button)findViewById(R.id.dmca_website);
        b.setOnClickListener(new DMCAWebsiteClickListener(this));
        b = (Button)findViewById(R.id.dmca_rights);
        b.setOnClickListener(new DMCAEmailClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        exitingToBrowser = false;

        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results for request code 2 are ignored; a result for any other request closes this
        // screen.
        if (requestCode == 2)
        {
            //do nothing

        }
        else {
            finish();
        }
    }

    @Override
    protected void onUserLeaveHint()
    {
        if (!exitingToBrowser)
        {
            // System.exit stops the whole process, not just this activity.
            System.exit(0);
        }
        super.onUserLeaveHint();
    }
}
