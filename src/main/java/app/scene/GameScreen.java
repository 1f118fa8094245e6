package app.scene;

import app.input.ClickListener;
import app.reflect.Reflection;
import app.stage.OverlayStage;
import app.util.DropDownList;
import app.widgets.ExtraWidget;

public final class GameScreen extends BaseWindow {
    public final PanelTable leftGroup;
    public final PanelTable rightGroup;
    public final ClickListener clickListener;

    /**
     * Never returns normally: throwing null raises a NullPointerException once Reflection.require
     * has run.
     */
    public static void rejectUnavailable() {
        Reflection.require(ExtraWidget.class);
        throw null;
    }

    public GameScreen(GlWrapper batch) {
        keepWithinStage = true;
        touchable = 1;
        clip = true;
        transform = true;
        sizeChanged();
        MultiTypeHolder style = new MultiTypeHolder(batch.titleFont, batch.titleFontColor);
        Label label = new Label("", style);
        label.ellipsis = "...";
        titleTable = new TitleTable(this);
        LayoutCell labelCell = titleTable.add(label);
        labelCell.growX();
        labelCell.fillX = 1;
        labelCell.minWidth = FixedValue.of(0);
        addActor(titleTable);
        windowStyle = batch;
        setBackground(batch.background);
        {
            style = new MultiTypeHolder(batch.titleFont, batch.titleFontColor);
            label.setStyle(style);
            invalidateHierarchy();
            // Fixes the starting size at 150 by 150, calling sizeChanged only for a dimension that
            // actually changed.
            if (this.width != 150) {
                this.width = 150;
                sizeChanged();
            }
            if (height != 150) {
                height = 150;
                sizeChanged();
            }
        }
        addCaptureListener(new DialogListener());
        addListener(new DialogListener());
        new DropDownList();
        modal = true;
        cellDefaults.applyDefaults();
        leftGroup = new PanelTable();
        LayoutCell leftCell = add(leftGroup);
        // The left group takes all spare space in both directions. The right group on the next row
        // only stretches across.
        leftCell.expandY = leftCell.expandX = 1;
        leftCell.fill();
        row();
        rightGroup = new PanelTable();
        add(rightGroup).fillX = 1;
        leftGroup.cellDefaults.applyDefaults();
        rightGroup.cellDefaults.applyDefaults();
        rightGroup.addListener(new ButtonListener(this, 0));
        clickListener = new ClickListener(0, 0);
    }

    @Override
    public final void setStage(OverlayStage overlayStage) {
        // The click listener is attached only while there is no stage. Joining a stage removes it
        // again, before super.setStage runs.
        if (overlayStage == null) addListener(clickListener);
        else {
            ClickListener listener = this.clickListener;
            if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
            listeners.remove(listener, true);
        }
        super.setStage(overlayStage);
    }

}
