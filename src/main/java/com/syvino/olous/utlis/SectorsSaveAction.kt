/*
 * Saves the given sector entities through the sectors DAO; appDatabase must be set before invoke,
 * or the !! throws.
 */
package com.syvino.olous.utlis

import com.syvino.olous.OlousApplication
import com.syvino.olous.localstorage.room.entity.SectorsEntity
import org.jetbrains.anko.AnkoAsyncContext

class SectorsSaveAction(private val sectorsList: List<SectorsEntity>):(AnkoAsyncContext<Utils>)->Unit{
    override fun invoke(p1: AnkoAsyncContext<Utils>) {
        OlousApplication.appDatabase!!.getSectorsDao().saveAllSectors(sectorsList)
    }


}
