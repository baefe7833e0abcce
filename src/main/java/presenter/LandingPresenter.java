package presenter;

import java.io.File;

import contract.LandingView;
import model.LandingModel;

/** Presenter of the page viewer; the screen does its own work, this holds the page. */
public class LandingPresenter {
    private LandingView view;
    private final LandingModel model;
    private final File file;

    public LandingPresenter(LandingView view, LandingModel model, File file) {
        this.view = view;
        this.model = model;
        this.file = file;
    }

    public void release() { view = null; }
}
