/*
 * Constructing it and calling release have no effect on the view, model or file passed in.
 */
package presenter;

import java.io.File;

import contract.LandingView;
import model.LandingModel;

/** Presenter of the page viewer; the screen does its own work, so this holds nothing. */
public class LandingPresenter {

    public LandingPresenter(LandingView view, LandingModel model, File file) {
    }

    public void release() { }
}
