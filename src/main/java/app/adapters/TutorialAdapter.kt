/*
 * Shows tutorial pages as images, one per TutorialModel, loading each page's drawable resource id
 * with Glide and a cross-fade. Each holder inflates its own binding. The passed list is read
 * directly, so the caller must make a notify call before any change to it appears.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.TutorialModel
import ui.binding.AdapterTutorialBinding

class TutorialAdapter(private val tutorialList: ArrayList<TutorialModel>) : RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder>() {

    inner class TutorialViewHolder(private val binding: AdapterTutorialBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(imageResId: Int) {
            // Glide is tied to the row view's context, so each load follows that context's
            // lifecycle, and a reused holder's image is replaced by the new load.
            Glide.with(binding.root.context)
                .load(imageResId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivTutorial)
        }
    }

    override fun getItemCount(): Int  = tutorialList.size

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        holder.bind(tutorialList[position].imageResId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        val binding = AdapterTutorialBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return TutorialViewHolder(binding)
    }
}
