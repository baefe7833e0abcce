/*
 * Runs an AR tape-measure screen: each plane tap places an aim marker, each scene frame redraws a
 * live line and distance label from the last confirmed point to that marker, and Add fixes the
 * marker as a permanent point with its own line and label. The renderables load asynchronously in
 * createRenderables and stay null until they are ready. The scene update callback drives
 * dispatchCenterTouch and updateLine, while onClick moves the UI between the scan, measure and
 * result panels. Lengths are kept in meters and converted only for display, using the selected
 * unit index. Done pauses the AR view and requests a screenshot through MeasureRecorder, and Save
 * needs that bitmap before it stores a record.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.ar.core.Anchor
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.Camera
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.Sun
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.ShapeFactory
import com.google.ar.sceneform.rendering.Texture
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.ux.BaseArFragment
import com.google.ar.sceneform.ux.TransformableNode
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.MainActivity
import base.BaseMeasureFragment
import databinding.FragmentArBinding
import model.MeasureRecord
import utils.Analytics as AnalyticsTracker
import utils.MeasureRecorder
import utils.UnitChangeNotifier
import utils.UnitConverter
import utils.UnitSettings
import java.util.Locale

/**
 * Fragment handling the AR measuring functionality.
 *
 * This fragment renders the AR view, allows tapping to place measuring points,
 * displays distance between points, and provides screenshots & saving measurements.
 */
class ArFragment : BaseMeasureFragment(R.layout.fragment_ar), UnitChangeNotifier.UnitChangeListener,
    MeasureRecorder.Listener, View.OnClickListener, Scene.OnUpdateListener,
    BaseArFragment.OnTapArPlaneListener {

    // --- Fields ---
    private val tag: String = "ArFragment"
    /**
     * Sceneform fragment declared in this layout as ux_fragment; it owns the scene, the
     * transformation system and the tap detection used below.
     */
    private lateinit var arFragment: com.google.ar.sceneform.ux.ArFragment
    /**
     * Length in meters of the most recently labelled segment, set in setDistanceLabel. Add and
     * Done fold it into totalMeters.
     */
    private var segmentMeters: Float = 0f       // Current segment length in meters
    /**
     * Sum of confirmed segments in meters; it is the value saved and shown on Save. Example:
     * segments of 1.2 and 0.8 confirmed by Add and then Done give 2.0.
     */
    private var totalMeters: Float = 0f         // Total accumulated measurement in meters
    /**
     * These meshes are null until their futures in createRenderables complete, so nodes created
     * earlier get a null renderable.
     */
    private var pointRenderable: ModelRenderable? = null
    private var anchorRenderable: ModelRenderable? = null
    private var lineRenderable: ModelRenderable? = null
    private var segmentRenderable: ModelRenderable? = null
    /**
     * Shared label for the live segment, reused every frame; confirmed segments get their own
     * ViewRenderable instead.
     */
    private lateinit var viewRenderable: ViewRenderable
    private lateinit var distanceCard: CardView
    /**
     * Read only by a log line in setDistanceLabel; resetMeasurement sets it back to zero.
     */
    private var totalLength: Float = 0f          // Sum of the lengths of all drawn segments
    private var segmentVector: Vector3? = null          // Vector representing the last drawn segment
    private var measuringStarted: Boolean = false    // Flag to indicate measurement start
    /**
     * Unit labels from R.array.length_unit, indexed by the same unit index that convertForDisplay
     * switches on, so the two orders must match.
     */
    private var lengthUnits: Array<String>? = null
    private var screenshot: Bitmap? = null
    private var slideInAnimation: Animation? = null
    /**
     * Formatted value plus unit label built on Save and passed to MeasureRecorder.saveMeasurement.
     */
    private var measureText: String = ""
    /**
     * firstNode followed by each point confirmed by addPoint, in order; its size decides where
     * updateLine starts the live line.
     */
    private val anchorNodes = ArrayList<AnchorNode>()
    private val labelNodes = ArrayList<AnchorNode>()
    private val anchors = ArrayList<Anchor?>()
    private val trackedNodes = ArrayList<AnchorNode>()
    /**
     * Node of the live line; updateLine removes it from the scene before drawLine creates a
     * replacement.
     */
    private var lineBetween: AnchorNode? = null
    /**
     * Node of the live label; created once by drawLine and then only moved, until resetMeasurement
     * clears it.
     */
    private var labelNode: AnchorNode? = null
    /**
     * Ends of the live segment from the latest updateLine; addPoint reads them to draw the
     * confirmed segment.
     */
    private var startPoint: Vector3? = null
    private var endPoint: Vector3? = null
    /**
     * Starting point of a measurement, created on the first tap after a reset; it is never added
     * to the scene.
     */
    private var firstNode: AnchorNode? = null
    /**
     * Aim node at the latest tapped point, or null before the first tap and after a reset.
     */
    private var currentNode: AnchorNode? = null

    private lateinit var binding: FragmentArBinding

    // --- Lifecycle Overrides ---

    /**
     * Called immediately after onCreateView. Initializes views, AR fragment, listeners, and logic.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding must be set before the listeners below, because every click and frame
        // handler reads it.
        binding = FragmentArBinding.bind(view)

        // Initialize AR fragment and listeners
        arFragment = childFragmentManager.findFragmentById(R.id.ux_fragment) as com.google.ar.sceneform.ux.ArFragment
        // Throws if the fragment has no context, because of the !!.
        lengthUnits = context?.resources?.getStringArray(R.array.length_unit)!!
        // Starts the asynchronous mesh and label loads; until they finish, taps and frames work
        // with null renderables.
        createRenderables()
        arFragment.setOnTapArPlaneListener(this)
        // From here on, onUpdate runs every scene frame, which redraws the live line and label.
        arFragment.arSceneView.scene.addOnUpdateListener(this)

        // Setup UI click listeners
        binding.ivBack.setOnClickListener(this)
        binding.layoutMeasure.actionClear.setOnClickListener(this)
        binding.layoutMeasure.actionDone.setOnClickListener(this)
        binding.layoutResult.actionSave.setOnClickListener(this)
        binding.layoutResult.actionRetake.setOnClickListener(this)
        binding.layoutResult.actionSaveAdd.setOnClickListener(this)
        binding.layoutMeasure.actionAdd.setOnClickListener(this)
        binding.layoutScan.actionScan.setOnClickListener(this)
        binding.layoutScan.actionLength.setOnClickListener(this)

        // The unit button starts with the saved unit name; onSettingsChanged keeps it current.
        binding.layoutScan.actionLength.text = UnitSettings(context).getUnitName()

        // Register for unit setting changes and prepare animations
        UnitChangeNotifier.getInstance().addListener(this)
        // The slide-in played on the saved banner; setupFadeOutListener attaches the
        // hide-after-delay listener to this same object.
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.right_to_left)
    }
    /**
     * Called when the fragment view is being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops unit-change callbacks, which write to the binding of this view.
        UnitChangeNotifier.getInstance().removeListener(this)
    }
    override fun onPause() {
        super.onPause()
        // The isInitialized guards let these callbacks run before onViewCreated has found the
        // inner fragment; after that, they forward pause, resume and start to it.
        if (::arFragment.isInitialized) {
            arFragment.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::arFragment.isInitialized) {
            arFragment.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        if (::arFragment.isInitialized) {
            arFragment.onStart()
        }
    }

    // --- Click Listener Handling ---

    /**
     * Handles UI button actions (clear, add, scan, unit change, save, etc.).
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                // Back is forwarded only when the host context is MainActivity; otherwise the
                // click does nothing.
                val activity = context
                if (activity is MainActivity) {
                    activity.onBackPressed()
                }
            }

            R.id.actionClear -> {
                AnalyticsTracker.logEvent(context, "AR_MEASURE_ACTION_CLEAR")
                resetMeasurement()
            }

            R.id.actionAdd -> {
                // Confirms the live segment: its current length is added before a new point starts
                // the next segment from here.
                totalMeters += segmentMeters
                // Calls this fragment's own onResume, which also resumes the inner AR fragment.
                onResume()
                AnalyticsTracker.logEvent(context, "AR_MEASURE_ACTION_ADD_POINT")
                addPoint()
            }

            R.id.actionScan -> {
                AnalyticsTracker.logEvent(context, "AR_MEASURE_ACTION_SCAN")
                // measuringStarted becomes true only on the first plane tap, so Scan shows a hint
                // until a plane has been tapped.
                if (!measuringStarted){
                    showToast(context?.resources?.getString(R.string.wait_to_detect))
                }
                else{
                    binding.layoutScan.scanHint.visibility = View.GONE
                    binding.layoutMeasure.measureActions.visibility = View.VISIBLE
                }
            }

            R.id.actionLength -> {
                AnalyticsTracker.logEvent(context, "AR_MEASURE_ACTION_LENGTH_UNIT")
                showUnitDialog()
            }

            R.id.actionDone -> {
                // Done counts the live segment as well, then pauses the AR view through this
                // fragment's onPause so the result panel shows a still scene.
                totalMeters += segmentMeters
                onPause()
                AnalyticsTracker.logEvent(context, "AR_MEASURE_ACTION_DONE")
                binding.layoutResult.savedBanner.visibility = View.GONE
                binding.layoutResult.savedActions.visibility = View.GONE
                binding.layoutResult.actionSave.visibility = View.VISIBLE
                binding.layoutResult.resultPanel.visibility = View.VISIBLE
                binding.layoutScan.scanHint.visibility = View.GONE
                binding.layoutMeasure.measureActions.visibility = View.GONE
                context?.let {
                    // Capture a screenshot of the AR scene
                    // The bitmap arrives later through onScreenshotCaptured. Save does nothing
                    // until screenshot is set.
                    MeasureRecorder.captureScreenshot(arFragment.arSceneView, this)
                }
            }

            R.id.actionSaveAdd -> {
                // Done counted the live segment; it is counted again when Add or Done confirms it.
                totalMeters -= segmentMeters
                onResume()
                AnalyticsTracker.logEvent(context, "AR_MEASURE_ACTION_ADD_POINT_AFTER_DONE")
                binding.layoutResult.savedBanner.visibility = View.GONE
                binding.layoutResult.savedActions.visibility = View.GONE
                binding.layoutResult.actionSave.visibility = View.VISIBLE
                binding.layoutResult.resultPanel.visibility = View.GONE
                binding.layoutScan.scanHint.visibility = View.GONE
                binding.layoutMeasure.measureActions.visibility = View.VISIBLE
            }

            R.id.actionRetake -> {
                // Resumes AR and shows the measure panel again, then resetMeasurement removes
                // every node and zeroes both totals.
                onResume()
                AnalyticsTracker.logEvent(context, "AR_MEASURE_ACTION_RETAKE")
                binding.layoutResult.savedBanner.visibility = View.GONE
                binding.layoutResult.savedActions.visibility = View.GONE
                binding.layoutResult.actionSave.visibility = View.VISIBLE
                binding.layoutResult.resultPanel.visibility = View.GONE
                binding.layoutScan.scanHint.visibility = View.GONE
                binding.layoutMeasure.measureActions.visibility = View.VISIBLE
                resetMeasurement()
            }

            R.id.actionSave -> {
                AnalyticsTracker.logEvent(context, "AR_MEASURE_ACTION_SAVE")
                // Nothing happens until a context exists and onScreenshotCaptured has stored a
                // bitmap.
                context?.let { ctx ->
                    screenshot?.let { bmp ->
                        val rounded = convertForDisplay(totalMeters)
                        // Locale.ENGLISH keeps '.' as the decimal mark. Example with unit index 3:
                        // 1.234 m stays 1.234 and is formatted as "1.23" followed by the unit
                        // label at index 3.
                        measureText = String.format(Locale.ENGLISH,"%.2f", rounded) + " " +
                                lengthUnits!![UnitSettings(context).getUnitIndex()]
                        val measureRecord = MeasureRecorder.saveMeasurement(ctx, totalMeters, measureText, bmp)
                        binding.layoutResult.savedBanner.visibility = View.VISIBLE
                        // The banner slides in first; the listener set right after hides it again
                        // three seconds after the slide ends.
                        binding.layoutResult.savedBanner.startAnimation(slideInAnimation)
                        binding.layoutResult.savedActions.visibility = View.VISIBLE
                        binding.layoutResult.actionSave.visibility = View.GONE
                        showRecord(measureRecord)
                        setupFadeOutListener()
                    }
                }
            }
        }
    }

    // --- Unit Settings ---

    /**
     * Updates the unit button text when Unit preferences are changed.
     */
    override fun onSettingsChanged() {
        // The label updates only while the notifier reports itself active.
        if (UnitChangeNotifier.getInstance().isActive()) {
            binding.layoutScan.actionLength.text = UnitSettings(context).getUnitName()
        }
    }

    /**
     * Converts meter value to display float based on current user unit setting.
     */
    private fun convertForDisplay(meters: Float): Float {
        // Maps the stored unit index to a conversion from meters. Index 3 returns meters
        // unchanged, and any index outside 0 to 8 gives 0f.
        val converter = UnitConverter()
        return when (UnitSettings(context).getUnitIndex()) {
            0 -> converter.toMillimeters(meters)
            1 -> converter.toCentimeters(meters)
            2 -> converter.toDecimeters(meters)
            3 -> meters
            4 -> converter.toKilometers(meters)
            5 -> converter.toInches(meters)
            6 -> converter.toFeet(meters)
            7 -> converter.toYards(meters)
            8 -> converter.toMiles(meters)
            else -> 0f
        }
    }
    // Same conversion, used for the segment labels
    private fun convertForTotal(meters: Float): Float = convertForDisplay(meters)

    // --- AR Renderables Creation ---

    private fun createRenderables() {
        // Segment cube mesh
        MaterialFactory.makeOpaqueWithColor(requireContext(), Color(android.graphics.Color.WHITE))
            .thenAccept { material: Material ->
                segmentRenderable = ShapeFactory.makeCube(Vector3(0.015f, 1f, 1f), Vector3.zero(), material).apply {
                    // None of these meshes casts or receives shadows, so the markers and lines do
                    // not darken the camera image.
                    isShadowCaster = false
                    isShadowReceiver = false
                }
            }

        // Anchor point mesh (used to mark measuring nodes)
        MaterialFactory.makeOpaqueWithColor(requireContext(), Color(android.graphics.Color.WHITE))
            .thenAccept { material: Material ->
                pointRenderable = ShapeFactory.makeCylinder(0.02f, 0.0003f, Vector3.zero(), material).apply {
                    isShadowCaster = false
                    isShadowReceiver = false
                }
            }

        // Distance label (card showing distance between points)
        ViewRenderable.builder()
            .setView(requireContext(), R.layout.distance)
            .build()
            .thenAccept { renderable ->
                renderable.isShadowCaster = false
                // Bottom alignment puts the shared live label above its anchor point rather than
                // centred on it.
                renderable.isShadowReceiver = false
                renderable.verticalAlignment = ViewRenderable.VerticalAlignment.BOTTOM
                viewRenderable = renderable
            }

        // Aim mesh, shown at the currently tapped point
        Texture.builder()
            .setSource(requireContext(), R.drawable.aim)
            .build()
            .thenAccept { texture: Texture? ->
                MaterialFactory.makeTransparentWithTexture(requireContext(), texture)
                    .thenAccept { mat: Material ->
                        anchorRenderable = ShapeFactory.makeCylinder(0.08f, 0.0f, Vector3.zero(), mat).apply {
                            isShadowCaster = false
                            isShadowReceiver = false
                        }
                    }
            }

        // Line between points
        MaterialFactory.makeOpaqueWithColor(requireContext(), Color(android.graphics.Color.WHITE))
            .thenAccept { material: Material ->
                lineRenderable = ShapeFactory.makeCube(Vector3(0.01f, 0.0f, 1f), Vector3.zero(), material).apply {
                    isShadowCaster = false
                    isShadowReceiver = false
                }
            }
    }

    /**
     * Creates or updates a label with the distance text.
     */
    private fun showDistanceLabel(length: Float, node: AnchorNode, isNodeRenderable: Boolean) {
        // Confirmed segments each need their own ViewRenderable, because one renderable's view
        // shows only one text. The live label reuses the shared one, which must have finished
        // loading in createRenderables.
        if (isNodeRenderable) {
            ViewRenderable.builder()
                .setView(requireContext(), R.layout.distance)
                .build()
                .thenAccept { newRenderable ->
                    newRenderable.isShadowCaster = false
                    newRenderable.isShadowReceiver = false
                    // Confirmed labels are centred on the segment midpoint, while the live label
                    // sits on its bottom edge.
                    newRenderable.verticalAlignment = ViewRenderable.VerticalAlignment.CENTER
                    setDistanceLabel(newRenderable, length, node)
                }
        } else {
            setDistanceLabel(viewRenderable, length, node)
        }
    }

    // --- Measurement Logic ---

    /**
     * Handles a plane tap, creating a new measure node and drawing the segment.
     */
    private fun handleTap(hitResult: HitResult, motionEvent: MotionEvent) {
        // Only handle taps without meta keys pressed
        if (motionEvent.metaState != 0) return

        // Before a new aim is placed, the previous aim's ARCore anchor is detached and its node
        // leaves the scene. Only the newest tapped point keeps a tracked anchor. The !! throws if
        // currentNode has no anchor.
        currentNode?.let { it.anchor!!.detach(); arFragment.arSceneView.scene.removeChild(it) }

        // Runs only when no aim exists, that is, on the first tap or the first tap after a reset.
        // The tapped point becomes the start of the measurement.
        if (currentNode == null) {
            measuringStarted = true
            val anchor = hitResult.createAnchor()
            firstNode = AnchorNode(anchor)
            anchorNodes.add(firstNode!!)
            trackedNodes.add(firstNode!!)
        }

        // A second anchor at the same hit carries the visible aim. Its node becomes currentNode,
        // which is where updateLine ends the live line.
        val anchor = hitResult.createAnchor()
        val anchorNode = AnchorNode(anchor).apply {
            setParent(arFragment.arSceneView.scene)
        }

        val transformableNode = TransformableNode(arFragment.transformationSystem).apply {
            renderable = anchorRenderable
            setParent(anchorNode)
        }
        arFragment.arSceneView.scene.addChild(anchorNode)
        currentNode = anchorNode

        // The first tap moves the UI from the scan hint to the measure actions.
        if (measuringStarted) {
            binding.layoutScan.scanHint.visibility = View.GONE
            binding.layoutMeasure.measureActions.visibility = View.VISIBLE
        }
    }

    /**
     * Updates the AR UI with a saved measurement record.
     */
    private fun showRecord(measureRecord: MeasureRecord?) {
        // Each field falls back to null when no record is given.
        binding.layoutResult.ivRecordImage.setImageURI(Uri.parse(measureRecord?.imageUri))
        binding.layoutResult.tvRecordTitle.text = measureRecord?.title
        binding.layoutResult.tvRecordDate.text = MeasureRecorder.formatDate(measureRecord?.createdAt)
        binding.layoutResult.tvRecordMeasurement.text = measureRecord?.measurement
    }

    /**
     * Dispatches a touch-up event at the screen center to the AR scene view.
     */
    private fun dispatchCenterTouch() {
        val downTime = SystemClock.uptimeMillis()
        // The event is stamped 10 ms after its down time and carries ACTION_UP at the middle of
        // the display, in pixels.
        val eventTime = SystemClock.uptimeMillis() + 10
        val displayMetrics = context?.resources?.displayMetrics!!
        val centerX = displayMetrics.widthPixels.toFloat() / 2f
        val centerY = displayMetrics.heightPixels.toFloat() / 2f
        val touchEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_UP, centerX, centerY, 0)

        // Called on every frame from onUpdate, so one such event is sent per frame.
        arFragment.arSceneView.dispatchTouchEvent(touchEvent)
    }

    /**
     * Updates the temporary measurement line as new points move in AR.
     */
    private fun updateLine() {
        // Does nothing until the first tap has set currentNode.
        currentNode?.let { currentAnchorNode ->
            lineBetween?.let { arFragment.arSceneView.scene.removeChild(it) }
            // With only firstNode confirmed, the live line runs from the start point to the aim;
            // after Add, it runs from the last confirmed point instead.
            if (anchorNodes.size < 2) {
                startPoint = firstNode?.worldPosition
                endPoint = currentAnchorNode.worldPosition
            } else {
                startPoint = anchorNodes[anchorNodes.size - 1].worldPosition
                endPoint = currentNode?.worldPosition
            }
            // The !! throws if either end is null, for example if firstNode was never set.
            drawLine(startPoint!!, endPoint!!)
        }
    }

    /**
     * Updates the measurement label text.
     */
    private fun setDistanceLabel(renderable: ViewRenderable, length: Float, node: AnchorNode) {
        // The view must be a CardView whose first child is a TextView, or these casts throw.
        distanceCard = renderable.view as CardView
        // Whichever label is filled last sets the length that Add or Done will add to totalMeters;
        // both the live label and new segment labels pass through here.
        segmentMeters = length
        // Example: 0.5 m with unit index 3 is shown as "0.50" followed by that unit's label.
        val rounded = convertForTotal(length)
        val value = String.format(Locale.ENGLISH,"%.2f", rounded)
        Log.e("meters string  ", "$value $measureText")
        val actualDistance = distanceCard.getChildAt(0) as TextView
        actualDistance.text = value + " " + lengthUnits!![UnitSettings(context).getUnitIndex()]
        Log.e("meters", "$value $measureText $length $totalLength")

        // Assigning the renderable attaches the label to the node, so moving the node moves the
        // label.
        node.renderable = renderable
    }

    // --- Line Drawing ---

    /**
     * Adds a permanent measurement point for confirmed measurement and segment label.
     */
    private fun addPoint() {
        // Does nothing before the first tap. Otherwise the current aim position becomes a
        // confirmed point.
        currentNode?.let { currentAnchorNode ->
            trackedNodes.add(currentAnchorNode)
            val position = currentAnchorNode.worldPosition
            val rotation = currentAnchorNode.worldRotation
            position.x += 0.0000001f

            // A node without an ARCore anchor placed at the aim's world pose, so the point stays
            // in the scene after the aim is detached on the next tap.
            val pointAnchorNode = AnchorNode().apply {
                worldPosition = position
                worldRotation = rotation
            }

            val anchor = pointAnchorNode.anchor
            pointAnchorNode.setParent(arFragment.arSceneView.scene)
            val transformableNode = TransformableNode(arFragment.transformationSystem).apply {
                renderable = pointRenderable
                setParent(pointAnchorNode)
            }
            arFragment.arSceneView.scene.addChild(pointAnchorNode)

            // The anchor read from this anchorless node is stored as it is.
            anchors.add(anchor)
            anchorNodes.add(pointAnchorNode)

            // Only the first Add has nothing to join it to besides firstNode; from then on, a
            // permanent line and label are drawn for the segment that updateLine last computed.
            if (anchorNodes.size >= 2) {
                segmentVector = Vector3.subtract(startPoint!!, endPoint!!)
                totalLength += segmentVector!!.length()
                val rotationFromAToB = Quaternion.lookRotation(segmentVector!!.normalized(), Vector3.up())
                val permanentPoint = AnchorNode().apply {
                    setParent(arFragment.arSceneView.scene)
                    // Midpoint placement plus z-scaling by the length stretches the unit-long cube
                    // across the segment. Example: ends (0,0,0) and (0,0,-2) give length 2,
                    // midpoint (0,0,-1) and z scale 2.
                    worldPosition = Vector3.add(startPoint!!, endPoint!!).scaled(.5f)
                    worldRotation = rotationFromAToB
                    val lineLength = segmentVector!!.length()
                    localScale = Vector3(1f, 1f, lineLength)
                    renderable = lineRenderable
                }

                val pointLabel = AnchorNode().apply {
                    setParent(arFragment.arSceneView.scene)
                    worldPosition = Vector3.add(startPoint!!, endPoint!!).scaled(.5f)
                }
                // The label gets its own new renderable, so it keeps showing this segment's length
                // after the live label changes.
                showDistanceLabel(segmentVector!!.length(), pointLabel, true)
                // Keeps confirmed labels listed; resetMeasurement clears this list as it removes
                // their nodes from the scene.
                labelNodes.add(pointLabel)
            }
        }
    }

    /**
     * Draws a measurement line in AR between two points with correct rotation/scale.
     */
    private fun drawLine(firstNodeVector: Vector3, secondNodeVector: Vector3) {
        // The difference vector gives both the length and, through lookRotation with world up, the
        // facing of the line mesh along the segment.
        segmentVector = Vector3.subtract(firstNodeVector, secondNodeVector)
        // Called every frame for the live segment, so this sum grows on each frame.
        totalLength += segmentVector!!.length()
        val rotationFromAToB = Quaternion.lookRotation(segmentVector!!.normalized(), Vector3.up())
        val line = AnchorNode().apply {
            setParent(arFragment.arSceneView.scene)
            // The line mesh is 1 long on z around its centre, so midpoint placement with z scale
            // equal to the length lines its ends up with the two points.
            worldPosition = Vector3.add(firstNodeVector, secondNodeVector).scaled(.5f)
            worldRotation = rotationFromAToB
            val lineLength = segmentVector!!.length()
            localScale = Vector3(1f, 1f, lineLength)
            renderable = lineRenderable
        }
        // Remembered so that the next updateLine can remove this line before drawing a new one.
        lineBetween = line

        // Create label node if not present
        if (labelNode == null) {
            labelNode = AnchorNode().apply {
                setParent(arFragment.arSceneView.scene)
            }
        }
        // The live label follows the segment midpoint every frame, and its text is refreshed with
        // the current length.
        labelNode!!.apply {
            worldPosition = Vector3.add(firstNodeVector, secondNodeVector).scaled(.5f)
        }
        showDistanceLabel(segmentVector!!.length(), labelNode!!, false)
    }

    // --- Animation Listener ---

    /**
     * Hides the saved measurement details three seconds after they have slid in.
     */
    private fun setupFadeOutListener() {
        slideInAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Hides the banner 3000 ms after the slide-in ends. The saved details stay
                // visible.
                Handler().postDelayed({
                    binding.layoutResult.savedBanner.visibility = View.GONE
                }, 3000)
            }
        })
    }

    /**
     * Runs every scene frame while AR is resumed, so the live line tracks the aim marker; Done
     * pauses this through onPause.
     */
    override fun onUpdate(frameTime: FrameTime?) {
        Log.d(tag, "onUpdate: ${frameTime?.deltaSeconds}")
        dispatchCenterTouch()
        updateLine()
    }

    override fun onScreenshotCaptured(result: Bitmap) {
        // Stores the bitmap that Save requires and shows it as a preview in the result panel.
        screenshot = result
        binding.layoutResult.ivScreenshot.setImageBitmap(screenshot)
    }

    override fun onTapPlane(hitResult: HitResult?, plane: Plane?, motionEvent: MotionEvent?) {
        // Taps are forwarded to handleTap only when both the hit and the event are present.
        if (hitResult != null && motionEvent != null) {
            Log.d(tag, "onTapPlane: ${hitResult} ${motionEvent}")
            handleTap(hitResult, motionEvent)
        }
    }

    /**
     * Resets all AR nodes and measurement state, clearing scene and all measurements.
     */
    private fun resetMeasurement() {
        // Clear all AR nodes except camera/sun
        arFragment.arSceneView.scene.children
            .toList()
            .forEach { node ->
                if (node is AnchorNode) node.anchor?.detach()
                // Iterating over a copy made by toList lets nodes leave the scene during the loop.
                // Camera and Sun are kept so the scene still renders.
                if (node !is Camera && node !is Sun) node.setParent(null)
            }
        // These lists are cleared after their nodes have already left the scene in the loop above.
        anchorNodes.clear()
        anchors.clear()
        labelNodes.clear()
        trackedNodes.clear()
        totalLength = 0f
        measureText = ""
        labelNode = null
        // With currentNode null, the next tap starts a new measurement with a new firstNode.
        currentNode = null
        measuringStarted = false
        // Both meter values go back to zero, so Add and Done begin counting from nothing again.
        totalMeters = 0f
        segmentMeters = 0f
    }
}
